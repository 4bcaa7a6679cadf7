/*
 * Connects the views of the new-waybill layout to the fields of a ThrNewWaybillActivity and wires
 * the commit button to its submit handler. bind runs first. For each view id it asks the
 * ButterKnife Finder for a required view under the given source, casts it to the field's type and
 * stores it on the target. unbind later sets the same fields back to null, so the fields can only
 * be used between the two calls. The quoted descriptions only feed the error message raised when a
 * view is missing or has the wrong type.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over the activity and its subclasses, so one binder serves any of them; it keeps no
 * state of its own between bind and unbind.
 */
public class ThrNewWaybillActivity$$ViewBinder<T extends ThrNewWaybillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One scratch variable serves every lookup. Each field is set in two steps: a required lookup by
   * id, then a cast to the declared field type. A missing id stops binding with an exception, so
   * fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kvv_select_transport_type, "field 'mKvvSelectTransportType'");
    target.mKvvSelectTransportType = finder.castView(view, R.id.kvv_select_transport_type, "field 'mKvvSelectTransportType'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    target.mKvvSelectGoodsType = finder.castView(view, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_load_place, "field 'mKvvSelectGoodsLoadPlace'");
    target.mKvvSelectGoodsLoadPlace = finder.castView(view, R.id.kvv_select_goods_load_place, "field 'mKvvSelectGoodsLoadPlace'");
    view = finder.findRequiredView(source, R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'");
    target.mKvvEditStartAddress = finder.castView(view, R.id.kvv_edit_start_address, "field 'mKvvEditStartAddress'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_load_time, "field 'mKvvSelectGoodsLoadTime'");
    target.mKvvSelectGoodsLoadTime = finder.castView(view, R.id.kvv_select_goods_load_time, "field 'mKvvSelectGoodsLoadTime'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_unload_place, "field 'mKvvSelectGoodsUnloadPlace'");
    target.mKvvSelectGoodsUnloadPlace = finder.castView(view, R.id.kvv_select_goods_unload_place, "field 'mKvvSelectGoodsUnloadPlace'");
    view = finder.findRequiredView(source, R.id.kvv_edit_end_address, "field 'mKvvEditEndAddress'");
    target.mKvvEditEndAddress = finder.castView(view, R.id.kvv_edit_end_address, "field 'mKvvEditEndAddress'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_unload_time, "field 'mKvvSelectGoodsUnloadTime'");
    target.mKvvSelectGoodsUnloadTime = finder.castView(view, R.id.kvv_select_goods_unload_time, "field 'mKvvSelectGoodsUnloadTime'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_person, "field 'mKvvEditReceivePerson'");
    target.mKvvEditReceivePerson = finder.castView(view, R.id.kvv_edit_receive_person, "field 'mKvvEditReceivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_select_choose_consignee, "field 'mKvvSelectChooseConsignee'");
    target.mKvvSelectChooseConsignee = finder.castView(view, R.id.kvv_select_choose_consignee, "field 'mKvvSelectChooseConsignee'");
    view = finder.findRequiredView(source, R.id.kvv_select_sign_invoice_date, "field 'mKvvSelectSignInvoiceDate'");
    target.mKvvSelectSignInvoiceDate = finder.castView(view, R.id.kvv_select_sign_invoice_date, "field 'mKvvSelectSignInvoiceDate'");
    view = finder.findRequiredView(source, R.id.kvv_edit_waybill_amount, "field 'mKvvEditWaybillAmout'");
    target.mKvvEditWaybillAmout = finder.castView(view, R.id.kvv_edit_waybill_amount, "field 'mKvvEditWaybillAmout'");
    view = finder.findRequiredView(source, R.id.kvv_edit_money, "field 'mKvvEditMoney'");
    target.mKvvEditMoney = finder.castView(view, R.id.kvv_edit_money, "field 'mKvvEditMoney'");
    view = finder.findRequiredView(source, R.id.kvv_select_pay_type, "field 'mKvvSelectPayType'");
    target.mKvvSelectPayType = finder.castView(view, R.id.kvv_select_pay_type, "field 'mKvvSelectPayType'");
    view = finder.findRequiredView(source, R.id.kvv_select_pay_channel, "field 'mKvvSelectPayChannel'");
    target.mKvvSelectPayChannel = finder.castView(view, R.id.kvv_select_pay_channel, "field 'mKvvSelectPayChannel'");
    view = finder.findRequiredView(source, R.id.gv_image_order, "field 'mGvImageOrder'");
    target.mGvImageOrder = finder.castView(view, R.id.gv_image_order, "field 'mGvImageOrder'");
    // The description names both the field and the click method because this one view serves both;
    // the looked-up view is reused for the listener below.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // finished being handled, so a fast double tap on commit runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    target.mKvvEditGoodsName = finder.castView(view, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_phone, "field 'mKvvEditReceivePhone'");
    target.mKvvEditReceivePhone = finder.castView(view, R.id.kvv_edit_receive_phone, "field 'mKvvEditReceivePhone'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds
   * references to the views; the click listener stays attached to the button view itself.
   */
  @Override
  public void unbind(T target) {
    target.mKvvSelectTransportType = null;
    target.mKvvSelectGoodsType = null;
    target.mKvvSelectGoodsLoadPlace = null;
    target.mKvvEditStartAddress = null;
    target.mKvvSelectGoodsLoadTime = null;
    target.mKvvSelectGoodsUnloadPlace = null;
    target.mKvvEditEndAddress = null;
    target.mKvvSelectGoodsUnloadTime = null;
    target.mKvvEditReceivePerson = null;
    target.mKvvSelectChooseConsignee = null;
    target.mKvvSelectSignInvoiceDate = null;
    target.mKvvEditWaybillAmout = null;
    target.mKvvEditMoney = null;
    target.mKvvSelectPayType = null;
    target.mKvvSelectPayChannel = null;
    target.mGvImageOrder = null;
    target.mBtnCommit = null;
    target.mKvvEditGoodsName = null;
    target.mKvvEditReceivePhone = null;
  }
}
