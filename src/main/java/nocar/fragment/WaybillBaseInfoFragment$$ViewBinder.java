/*
 * Connects WaybillBaseInfoFragment's fourteen view fields to views in its layout by id: three text
 * views for the waybill number and the two route ends, one status image view, and ten KeyValueView
 * rows. Each lookup is required, so a layout missing any id fails in bind rather than later in
 * showWaybillInfo. No listeners are attached here, because the fragment sets its own click
 * handlers on the contact rows, and unbind only clears the fields.
 */
package nocar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

public class WaybillBaseInfoFragment$$ViewBinder<T extends WaybillBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by a cast into the
    // matching field.
    View view;
    // The description string only feeds the error message ButterKnife builds when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    // castView casts to the field's declared type, here TextView, so a mismatched view in the
    // layout fails at this call.
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
    target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
    view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
    target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
    // The only ImageView; the fragment swaps its drawable according to waybill status.
    view = finder.findRequiredView(source, R.id.iv_icon_tips, "field 'mIvIconTips'");
    target.mIvIconTips = finder.castView(view, R.id.iv_icon_tips, "field 'mIvIconTips'");
    // From here on each field is a KeyValueView row, whose value text the fragment sets with
    // setValueString.
    view = finder.findRequiredView(source, R.id.kvv_waybill_price, "field 'mKvvWaybillPrice'");
    target.mKvvWaybillPrice = finder.castView(view, R.id.kvv_waybill_price, "field 'mKvvWaybillPrice'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
    target.mKvvWaybillShipmentDate = finder.castView(view, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
    target.mKvvWaybillLoadInfo = finder.castView(view, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
    // This row and the consignee-contact row get right-icon click handlers from the fragment, not
    // from this binder.
    view = finder.findRequiredView(source, R.id.kvv_waybill_contact, "field 'mKvvWaybillContact'");
    target.mKvvWaybillContact = finder.castView(view, R.id.kvv_waybill_contact, "field 'mKvvWaybillContact'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_consignee, "field 'mKvvWaybillConsignee'");
    target.mKvvWaybillConsignee = finder.castView(view, R.id.kvv_waybill_consignee, "field 'mKvvWaybillConsignee'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_consignee_people, "field 'mKvvWaybillConsigneePeople'");
    target.mKvvWaybillConsigneePeople = finder.castView(view, R.id.kvv_waybill_consignee_people, "field 'mKvvWaybillConsigneePeople'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_carrier, "field 'mKvvWaybillCarrier'");
    target.mKvvWaybillCarrier = finder.castView(view, R.id.kvv_waybill_carrier, "field 'mKvvWaybillCarrier'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_carrier_ship, "field 'mKvvWaybillCarrierShip'");
    target.mKvvWaybillCarrierShip = finder.castView(view, R.id.kvv_waybill_carrier_ship, "field 'mKvvWaybillCarrierShip'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_ship_ton, "field 'mKvvWaybillShipTon'");
    target.mKvvWaybillShipTon = finder.castView(view, R.id.kvv_waybill_ship_ton, "field 'mKvvWaybillShipTon'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_remark, "field 'mKvvWaybillRemark'");
    target.mKvvWaybillRemark = finder.castView(view, R.id.kvv_waybill_remark, "field 'mKvvWaybillRemark'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; all fourteen fields are
   * nulled in the order they were bound.
   */
  @Override public void unbind(T target) {
    target.mTvWaybillNum = null;
    target.mTvStartPort = null;
    target.mTvEndPort = null;
    target.mIvIconTips = null;
    target.mKvvWaybillPrice = null;
    target.mKvvWaybillShipmentDate = null;
    target.mKvvWaybillLoadInfo = null;
    target.mKvvWaybillContact = null;
    target.mKvvWaybillConsignee = null;
    target.mKvvWaybillConsigneePeople = null;
    target.mKvvWaybillCarrier = null;
    target.mKvvWaybillCarrierShip = null;
    target.mKvvWaybillShipTon = null;
    target.mKvvWaybillRemark = null;
  }
}
