/*
 * Binds the publish-goods screen's layout views to the activity's fields and wires its submit
 * button, then drops those field references on unbind. bind goes through a fixed list of view ids.
 * For each id it finds the view in source, casts it to the field's declared type and stores it on
 * target. The submit button gets a click listener instead of a field, and unbind sets every field
 * that bind assigned back to null.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * T is bounded by the activity so this binder can write the activity's package-private fields
 * directly, and the same binder serves any subclass of it.
 */
public class NoShipPublishGoodsActivity$$ViewBinder<T extends noship.activity.NoShipPublishGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source. findRequiredView throws when an id is
   * missing, so a layout without any of these ids fails here, with the quoted text naming the
   * field, rather than leaving a null field for later code to trip over.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field takes the same two steps: find the view, then cast it with the same id and
    // description, so a view of the wrong type is also reported against the named field.
    view = finder.findRequiredView(source, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    target.mKvvEditGoodsName = finder.castView(view, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    target.mKvvSelectGoodsType = finder.castView(view, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    view = finder.findRequiredView(source, R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'");
    target.mKvvEditLoadNum = finder.castView(view, R.id.kvv_edit_load_num, "field 'mKvvEditLoadNum'");
    view = finder.findRequiredView(source, R.id.kvv_edit_demurrage_charge, "field 'mKvvEditDemurrageCharge'");
    target.mKvvEditDemurrageCharge = finder.castView(view, R.id.kvv_edit_demurrage_charge, "field 'mKvvEditDemurrageCharge'");
    view = finder.findRequiredView(source, R.id.kvv_edit_price, "field 'mKvvEditPrice'");
    target.mKvvEditPrice = finder.castView(view, R.id.kvv_edit_price, "field 'mKvvEditPrice'");
    view = finder.findRequiredView(source, R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'");
    target.mKvvEditCarriage = finder.castView(view, R.id.kvv_edit_carriage, "field 'mKvvEditCarriage'");
    view = finder.findRequiredView(source, R.id.kvv_select_load_date, "field 'mKvvSelectLoadDate'");
    target.mKvvSelectLoadDate = finder.castView(view, R.id.kvv_select_load_date, "field 'mKvvSelectLoadDate'");
    view = finder.findRequiredView(source, R.id.kvv_select_load_days, "field 'mKvvSelectLoadDays'");
    target.mKvvSelectLoadDays = finder.castView(view, R.id.kvv_select_load_days, "field 'mKvvSelectLoadDays'");
    view = finder.findRequiredView(source, R.id.kvv_select_unload_days, "field 'mKvvSelectUnloadDays'");
    target.mKvvSelectUnloadDays = finder.castView(view, R.id.kvv_select_unload_days, "field 'mKvvSelectUnloadDays'");
    view = finder.findRequiredView(source, R.id.kvv_edit_load_person, "field 'mKvvEditLoadPerson'");
    target.mKvvEditLoadPerson = finder.castView(view, R.id.kvv_edit_load_person, "field 'mKvvEditLoadPerson'");
    view = finder.findRequiredView(source, R.id.kvv_edit_load_person_phone, "field 'mKvvEditLoadPersonPhone'");
    target.mKvvEditLoadPersonPhone = finder.castView(view, R.id.kvv_edit_load_person_phone, "field 'mKvvEditLoadPersonPhone'");
    view = finder.findRequiredView(source, R.id.kvv_select_start_port, "field 'mKvvSelectStartPort'");
    target.mKvvSelectStartPort = finder.castView(view, R.id.kvv_select_start_port, "field 'mKvvSelectStartPort'");
    view = finder.findRequiredView(source, R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'");
    target.mKvvEditStartAddress = finder.castView(view, R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'");
    view = finder.findRequiredView(source, R.id.kvv_select_mid_port, "field 'mKvvSelectMidPort'");
    target.mKvvSelectMidPort = finder.castView(view, R.id.kvv_select_mid_port, "field 'mKvvSelectMidPort'");
    view = finder.findRequiredView(source, R.id.kvv_edit_mid_address, "field 'mKvvEditMidAddress'");
    target.mKvvEditMidAddress = finder.castView(view, R.id.kvv_edit_mid_address, "field 'mKvvEditMidAddress'");
    view = finder.findRequiredView(source, R.id.kvv_select_arrive_port, "field 'mKvvSelectArrivePort'");
    target.mKvvSelectArrivePort = finder.castView(view, R.id.kvv_select_arrive_port, "field 'mKvvSelectArrivePort'");
    view = finder.findRequiredView(source, R.id.kvv_edit_arrive_address, "field 'mKvvEditArriveAddress'");
    target.mKvvEditArriveAddress = finder.castView(view, R.id.kvv_edit_arrive_address, "field 'mKvvEditArriveAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_arrive_place, "field 'mKvvEditArrivePlace'");
    target.mKvvEditArrivePlace = finder.castView(view, R.id.kvv_edit_arrive_place, "field 'mKvvEditArrivePlace'");
    view = finder.findRequiredView(source, R.id.kvv_edit_arrive_person, "field 'mKvvEditArrivePerson'");
    target.mKvvEditArrivePerson = finder.castView(view, R.id.kvv_edit_arrive_person, "field 'mKvvEditArrivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_edit_arrive_person_phone, "field 'mKvvEditArrivePersonPhone'");
    target.mKvvEditArrivePersonPhone = finder.castView(view, R.id.kvv_edit_arrive_person_phone, "field 'mKvvEditArrivePersonPhone'");
    view = finder.findRequiredView(source, R.id.kvv_edit_remark, "field 'mKvvEditRemark'");
    target.mKvvEditRemark = finder.castView(view, R.id.kvv_edit_remark, "field 'mKvvEditRemark'");
    view = finder.findRequiredView(source, R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'");
    target.mKvvSelectCarrier = finder.castView(view, R.id.kvv_select_carrier, "field 'mKvvSelectCarrier'");
    view = finder.findRequiredView(source, R.id.kvv_edit_unload_num, "field 'mKvvEditUnloadNum'");
    target.mKvvEditUnloadNum = finder.castView(view, R.id.kvv_edit_unload_num, "field 'mKvvEditUnloadNum'");
    // The two unit selectors are plain text views, unlike the KeyValueView rows above; castView
    // takes its target type from the field being assigned.
    view = finder.findRequiredView(source, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
    target.mTvGoodsSelectUnit = finder.castView(view, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_select_unload_unit, "field 'mTvGoodsSelectUnloadUnit'");
    target.mTvGoodsSelectUnloadUnit = finder.castView(view, R.id.tv_goods_select_unload_unit, "field 'mTvGoodsSelectUnloadUnit'");
    // These two layouts are the rows that the activity hides for one shipper type, so they must
    // exist in the layout even when they end up hidden.
    view = finder.findRequiredView(source, R.id.percent3_container1, "field 'mPercent3Container1'");
    target.mPercent3Container1 = finder.castView(view, R.id.percent3_container1, "field 'mPercent3Container1'");
    view = finder.findRequiredView(source, R.id.percent3_container2, "field 'mPercent3Container2'");
    target.mPercent3Container2 = finder.castView(view, R.id.percent3_container2, "field 'mPercent3Container2'");
    view = finder.findRequiredView(source, R.id.kvv_edit_shipper_price, "field 'mKvvEditShipperPrice'");
    target.mKvvEditShipperPrice = finder.castView(view, R.id.kvv_edit_shipper_price, "field 'mKvvEditShipperPrice'");
    view = finder.findRequiredView(source, R.id.kvv_edit_shipper_carriage, "field 'mKvvEditShipperCarriage'");
    target.mKvvEditShipperCarriage = finder.castView(view, R.id.kvv_edit_shipper_carriage, "field 'mKvvEditShipperCarriage'");
    // The payee grid and its wrapping layout are shown or hidden together by the activity
    // depending on whether a carrier is set.
    view = finder.findRequiredView(source, R.id.gv_payee, "field 'mGvPayee'");
    target.mGvPayee = finder.castView(view, R.id.gv_payee, "field 'mGvPayee'");
    view = finder.findRequiredView(source, R.id.ll_payee, "field 'mLlPayee'");
    target.mLlPayee = finder.castView(view, R.id.ll_payee, "field 'mLlPayee'");
    // mDivide is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.div_payee, "field 'mDivide'");
    target.mDivide = view;
    // The submit button is not kept in a field; only its click is bound, which is why the
    // description names a method rather than a field.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
    // handling one, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Runs the activity's submit handler, which validates the whole form before anything is
          // sent.
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity no longer holds these
   * view references; code that reads a field after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.mKvvEditGoodsName = null;
    target.mKvvSelectGoodsType = null;
    target.mKvvEditLoadNum = null;
    target.mKvvEditDemurrageCharge = null;
    target.mKvvEditPrice = null;
    target.mKvvEditCarriage = null;
    target.mKvvSelectLoadDate = null;
    target.mKvvSelectLoadDays = null;
    target.mKvvSelectUnloadDays = null;
    target.mKvvEditLoadPerson = null;
    target.mKvvEditLoadPersonPhone = null;
    target.mKvvSelectStartPort = null;
    target.mKvvEditStartAddress = null;
    target.mKvvSelectMidPort = null;
    target.mKvvEditMidAddress = null;
    target.mKvvSelectArrivePort = null;
    target.mKvvEditArriveAddress = null;
    target.mKvvEditArrivePlace = null;
    target.mKvvEditArrivePerson = null;
    target.mKvvEditArrivePersonPhone = null;
    target.mKvvEditRemark = null;
    target.mKvvSelectCarrier = null;
    target.mKvvEditUnloadNum = null;
    target.mTvGoodsSelectUnit = null;
    target.mTvGoodsSelectUnloadUnit = null;
    target.mPercent3Container1 = null;
    target.mPercent3Container2 = null;
    target.mKvvEditShipperPrice = null;
    target.mKvvEditShipperCarriage = null;
    target.mGvPayee = null;
    target.mLlPayee = null;
    target.mDivide = null;
  }
}
