/*
 * Connects ThrWaybillDetailActivity to its inflated layout. bind looks up each required view by
 * its resource id in source, casts it to the field's declared type and stores it on the target.
 * The delete and edit buttons also get click listeners that forward to target.onViewClicked.
 * unbind clears the same 20 fields so the activity no longer holds its views. bind must run before
 * the activity touches any of these fields, and the fields hold null again after unbind.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * The type bound T extends ThrWaybillDetailActivity, and this class lives in the same package, so
 * it can assign the activity's package-private fields directly; making those fields private would
 * stop this class compiling.
 */
public class ThrWaybillDetailActivity$$ViewBinder<T extends ThrWaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is stored on its field right
    // after it is found.
    View view;
    // findRequiredView throws if source has no view with this id; the description string goes into
    // that exception's message so the missing field can be identified.
    view = finder.findRequiredView(source, R.id.kvv_show_waybill_id, "field 'mKvvShowWaybillId'");
    // castView casts to the type of mKvvShowWaybillId (KeyValueView) and throws with the same
    // description if the layout's view has a different type.
    target.mKvvShowWaybillId = finder.castView(view, R.id.kvv_show_waybill_id, "field 'mKvvShowWaybillId'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_type, "field 'mKvvShowGoodsType'");
    target.mKvvShowGoodsType = finder.castView(view, R.id.kvv_show_goods_type, "field 'mKvvShowGoodsType'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_name, "field 'mKvvShowGoodsName'");
    target.mKvvShowGoodsName = finder.castView(view, R.id.kvv_show_goods_name, "field 'mKvvShowGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_load_place, "field 'mKvvShowGoodsLoadPlace'");
    target.mKvvShowGoodsLoadPlace = finder.castView(view, R.id.kvv_show_goods_load_place, "field 'mKvvShowGoodsLoadPlace'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_load_time, "field 'mKvvShowGoodsLoadTime'");
    target.mKvvShowGoodsLoadTime = finder.castView(view, R.id.kvv_show_goods_load_time, "field 'mKvvShowGoodsLoadTime'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_unload_place, "field 'mKvvShowGoodsUnloadPlace'");
    target.mKvvShowGoodsUnloadPlace = finder.castView(view, R.id.kvv_show_goods_unload_place, "field 'mKvvShowGoodsUnloadPlace'");
    view = finder.findRequiredView(source, R.id.kvv_show_goods_unload_time, "field 'mKvvShowGoodsUnloadTime'");
    target.mKvvShowGoodsUnloadTime = finder.castView(view, R.id.kvv_show_goods_unload_time, "field 'mKvvShowGoodsUnloadTime'");
    view = finder.findRequiredView(source, R.id.kvv_show_receive_person, "field 'mKvvShowReceivePerson'");
    target.mKvvShowReceivePerson = finder.castView(view, R.id.kvv_show_receive_person, "field 'mKvvShowReceivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_show_receive_phone, "field 'mKvvShowReceivePhone'");
    target.mKvvShowReceivePhone = finder.castView(view, R.id.kvv_show_receive_phone, "field 'mKvvShowReceivePhone'");
    view = finder.findRequiredView(source, R.id.kvv_show_carrier_phone, "field 'mKvvShowCarrierPhone'");
    target.mKvvShowCarrierPhone = finder.castView(view, R.id.kvv_show_carrier_phone, "field 'mKvvShowCarrierPhone'");
    view = finder.findRequiredView(source, R.id.kvv_show_carrier_name, "field 'mKvvShowCarrierName'");
    target.mKvvShowCarrierName = finder.castView(view, R.id.kvv_show_carrier_name, "field 'mKvvShowCarrierName'");
    view = finder.findRequiredView(source, R.id.kvv_show_trans_vehicle_name, "field 'mKvvShowTransVehicleName'");
    target.mKvvShowTransVehicleName = finder.castView(view, R.id.kvv_show_trans_vehicle_name, "field 'mKvvShowTransVehicleName'");
    view = finder.findRequiredView(source, R.id.kvv_show_sign_invoice_date, "field 'mKvvShowSignInvoiceDate'");
    target.mKvvShowSignInvoiceDate = finder.castView(view, R.id.kvv_show_sign_invoice_date, "field 'mKvvShowSignInvoiceDate'");
    view = finder.findRequiredView(source, R.id.kvv_show_waybill_amount, "field 'mKvvShowWaybillAmount'");
    target.mKvvShowWaybillAmount = finder.castView(view, R.id.kvv_show_waybill_amount, "field 'mKvvShowWaybillAmount'");
    view = finder.findRequiredView(source, R.id.kvv_show_money, "field 'mKvvShowMoney'");
    target.mKvvShowMoney = finder.castView(view, R.id.kvv_show_money, "field 'mKvvShowMoney'");
    view = finder.findRequiredView(source, R.id.kvv_show_pay_type, "field 'mKvvShowPayType'");
    target.mKvvShowPayType = finder.castView(view, R.id.kvv_show_pay_type, "field 'mKvvShowPayType'");
    view = finder.findRequiredView(source, R.id.kvv_show_pay_channel, "field 'mKvvShowPayChannel'");
    target.mKvvShowPayChannel = finder.castView(view, R.id.kvv_show_pay_channel, "field 'mKvvShowPayChannel'");
    view = finder.findRequiredView(source, R.id.gv_image_order, "field 'mGvImageOrder'");
    target.mGvImageOrder = finder.castView(view, R.id.gv_image_order, "field 'mGvImageOrder'");
    // The description names both the field and the click method, because a missing btn_del view
    // breaks both.
    view = finder.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = finder.castView(view, R.id.btn_del, "field 'mBtnDel'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
    // onViewClicked only once and cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // The clicked view is passed on unchanged, so onViewClicked tells delete from edit by
        // view.getId().
        target.onViewClicked(clicked);
      }
    });
    // Edit is wired exactly like delete and shares the same handler.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = finder.castView(view, R.id.btn_edit, "field 'mBtnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Sets every field bound above back to null, including the two buttons; the click listeners stay
   * on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mKvvShowWaybillId = null;
    target.mKvvShowGoodsType = null;
    target.mKvvShowGoodsName = null;
    target.mKvvShowGoodsLoadPlace = null;
    target.mKvvShowGoodsLoadTime = null;
    target.mKvvShowGoodsUnloadPlace = null;
    target.mKvvShowGoodsUnloadTime = null;
    target.mKvvShowReceivePerson = null;
    target.mKvvShowReceivePhone = null;
    target.mKvvShowCarrierPhone = null;
    target.mKvvShowCarrierName = null;
    target.mKvvShowTransVehicleName = null;
    target.mKvvShowSignInvoiceDate = null;
    target.mKvvShowWaybillAmount = null;
    target.mKvvShowMoney = null;
    target.mKvvShowPayType = null;
    target.mKvvShowPayChannel = null;
    target.mGvImageOrder = null;
    target.mBtnDel = null;
    target.mBtnEdit = null;
  }
}
