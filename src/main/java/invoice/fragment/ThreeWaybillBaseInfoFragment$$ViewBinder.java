/*
 * Connects the fragment's layout to its 22 view fields, and later clears them. bind looks up each
 * view id inside source through the Finder, casts the view to the type of the target field and
 * stores it on the fragment. unbind sets the same 22 fields back to null. ButterKnife.bind on the
 * fragment reaches bind, and ButterKnife.unbind reaches unbind, so both methods must list the same
 * fields and every id must exist in the inflated layout.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * Generic over T so that any subclass of the fragment can be bound by this same binder.
 */
public class ThreeWaybillBaseInfoFragment$$ViewBinder<T extends ThreeWaybillBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * In this program source is the root view that createView inflated, so every lookup searches
   * only that hierarchy; the finder is left unused once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is stored on target before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails at once if the id is not in the layout, and the quoted text names the
    // field in that error, so a renamed id shows up when the view is bound rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    // castView converts the view to the field's declared type (TextView here) and reports the same
    // field text if the layout holds a view of another type.
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
    target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
    view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
    target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
    view = finder.findRequiredView(source, R.id.tv_icon_tips, "field 'mTvIconTips'");
    target.mTvIconTips = finder.castView(view, R.id.tv_icon_tips, "field 'mTvIconTips'");
    // The kvv_ ids must resolve to KeyValueView instances, since the cast targets the field type.
    view = finder.findRequiredView(source, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    target.mKvvGoodsName = finder.castView(view, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_labour_amount, "field 'mKvvLabourAmount'");
    target.mKvvLabourAmount = finder.castView(view, R.id.kvv_labour_amount, "field 'mKvvLabourAmount'");
    view = finder.findRequiredView(source, R.id.kvv_contract_amount, "field 'mKvvContractAmount'");
    target.mKvvContractAmount = finder.castView(view, R.id.kvv_contract_amount, "field 'mKvvContractAmount'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
    target.mKvvWaybillShipmentDate = finder.castView(view, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
    view = finder.findRequiredView(source, R.id.kvv_pay_type, "field 'mKvvPayType'");
    target.mKvvPayType = finder.castView(view, R.id.kvv_pay_type, "field 'mKvvPayType'");
    view = finder.findRequiredView(source, R.id.kvv_pay_channel, "field 'mKvvPayChannel'");
    target.mKvvPayChannel = finder.castView(view, R.id.kvv_pay_channel, "field 'mKvvPayChannel'");
    view = finder.findRequiredView(source, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
    target.mKvvWaybillLoadInfo = finder.castView(view, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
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
    view = finder.findRequiredView(source, R.id.kvv_invoice_amount, "field 'mKvvInvoiceAmount'");
    target.mKvvInvoiceAmount = finder.castView(view, R.id.kvv_invoice_amount, "field 'mKvvInvoiceAmount'");
    view = finder.findRequiredView(source, R.id.tv_oder_num, "field 'mTvOderNum'");
    target.mTvOderNum = finder.castView(view, R.id.tv_oder_num, "field 'mTvOderNum'");
    // gv_image must be a MeasureGridView in the layout, because the fragment later sets an adapter
    // on it through this field.
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'");
    target.mGvImage = finder.castView(view, R.id.gv_image, "field 'mGvImage'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    // This id is spelled in camelCase, unlike the others, and must match the layout exactly as
    // written.
    view = finder.findRequiredView(source, R.id.llTipsContainer, "field 'mLlTipsContainer'");
    target.mLlTipsContainer = finder.castView(view, R.id.llTipsContainer, "field 'mLlTipsContainer'");
  }

  /**
   * Only fields are cleared, because bind registers no listeners; nulling them drops the
   * fragment's references to a view hierarchy that is being destroyed.
   */
  @Override public void unbind(T target) {
    // After this runs, any code that touches these fields before the next bind will get null.
    target.mTvWaybillNum = null;
    target.mTvStartPort = null;
    target.mTvEndPort = null;
    target.mTvIconTips = null;
    target.mKvvGoodsName = null;
    target.mKvvLabourAmount = null;
    target.mKvvContractAmount = null;
    target.mKvvWaybillShipmentDate = null;
    target.mKvvPayType = null;
    target.mKvvPayChannel = null;
    target.mKvvWaybillLoadInfo = null;
    target.mKvvWaybillConsignee = null;
    target.mKvvWaybillConsigneePeople = null;
    target.mKvvWaybillCarrier = null;
    target.mKvvWaybillCarrierShip = null;
    target.mKvvWaybillShipTon = null;
    target.mKvvWaybillRemark = null;
    target.mKvvInvoiceAmount = null;
    target.mTvOderNum = null;
    target.mGvImage = null;
    target.mTvTips = null;
    target.mLlTipsContainer = null;
  }
}
