/*
 * Connects WaybillBaseInfoFragment's annotated view fields to the views of its inflated layout,
 * and releases them again. bind looks up each id in the given source, checks the view against the
 * field's type, casts it and assigns it to the target. unbind nulls the same 23 fields. The
 * fragment calls ButterKnife.bind right after inflating its layout, which reaches bind here. Every
 * field is therefore usable only after that call and until unbind runs.
 */
package noship.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

/**
 * The type bound limits target to WaybillBaseInfoFragment or a subclass, so each assignment can
 * reach the fragment's package-private fields from this same package.
 */
public class WaybillBaseInfoFragment$$ViewBinder<T extends WaybillBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field goes through the same two steps. findRequiredView fails with an error naming the
     * field if the id is missing from source, and castView fails the same way if the found view is
     * not the field's type. Because every lookup is required, a layout lacking any of these ids
     * stops binding at that field and leaves the later fields unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for each looked-up view until it is cast into its field.
        View view;
        // The quoted description appears only in the error message when the lookup or cast fails;
        // it does not affect which view is found.
        view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
        target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
        view = finder.findRequiredView(source, R.id.tv_mid_port, "field 'mTvMidPort'");
        target.mTvMidPort = finder.castView(view, R.id.tv_mid_port, "field 'mTvMidPort'");
        view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
        target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
        // The one ImageView in the set; the four fields before it are TextViews and every field
        // after it is a KeyValueView.
        view = finder.findRequiredView(source, R.id.iv_icon_tips, "field 'mIvIconTips'");
        target.mIvIconTips = finder.castView(view, R.id.iv_icon_tips, "field 'mIvIconTips'");
        // From here on each id belongs to a KeyValueView row, so a wrong widget type in the layout
        // for any of these ids fails in castView rather than later in the fragment.
        view = finder.findRequiredView(source, R.id.kvv_waybill_price, "field 'mKvvWaybillPrice'");
        target.mKvvWaybillPrice = finder.castView(view, R.id.kvv_waybill_price, "field 'mKvvWaybillPrice'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_demurrage, "field 'mKvvWaybillDemurrage'");
        target.mKvvWaybillDemurrage = finder.castView(view, R.id.kvv_waybill_demurrage, "field 'mKvvWaybillDemurrage'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_money, "field 'mKvvWaybillMoney'");
        target.mKvvWaybillMoney = finder.castView(view, R.id.kvv_waybill_money, "field 'mKvvWaybillMoney'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
        target.mKvvWaybillShipmentDate = finder.castView(view, R.id.kvv_waybill_shipment_date, "field 'mKvvWaybillShipmentDate'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_limit, "field 'mKvvWaybillLimit'");
        target.mKvvWaybillLimit = finder.castView(view, R.id.kvv_waybill_limit, "field 'mKvvWaybillLimit'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_contact, "field 'mKvvWaybillContact'");
        target.mKvvWaybillContact = finder.castView(view, R.id.kvv_waybill_contact, "field 'mKvvWaybillContact'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
        target.mKvvWaybillLoadInfo = finder.castView(view, R.id.kvv_waybill_load_info, "field 'mKvvWaybillLoadInfo'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_unload_num, "field 'mKvvWaybillUnloadNum'");
        target.mKvvWaybillUnloadNum = finder.castView(view, R.id.kvv_waybill_unload_num, "field 'mKvvWaybillUnloadNum'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_consignor, "field 'mKvvWaybillConsignor'");
        target.mKvvWaybillConsignor = finder.castView(view, R.id.kvv_waybill_consignor, "field 'mKvvWaybillConsignor'");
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
        view = finder.findRequiredView(source, R.id.kvv_waybill_shipper_price, "field 'mKvvWaybillShipperPrice'");
        target.mKvvWaybillShipperPrice = finder.castView(view, R.id.kvv_waybill_shipper_price, "field 'mKvvWaybillShipperPrice'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_shipper_money, "field 'mKvvWaybillShipperMoney'");
        target.mKvvWaybillShipperMoney = finder.castView(view, R.id.kvv_waybill_shipper_money, "field 'mKvvWaybillShipperMoney'");
        view = finder.findRequiredView(source, R.id.kvv_waybill_price_receiver, "field 'mKvvWaybillPriceReceiver'");
        target.mKvvWaybillPriceReceiver = finder.castView(view, R.id.kvv_waybill_price_receiver, "field 'mKvvWaybillPriceReceiver'");
    }

    /**
     * Clears the 23 fields assigned in bind, in the same order, so the fragment holds no view
     * references once its layout is released; any later access to these fields finds null.
     */
    @Override
    public void unbind(T target) {
        target.mTvWaybillNum = null;
        target.mTvStartPort = null;
        target.mTvMidPort = null;
        target.mTvEndPort = null;
        target.mIvIconTips = null;
        target.mKvvWaybillPrice = null;
        target.mKvvWaybillDemurrage = null;
        target.mKvvWaybillMoney = null;
        target.mKvvWaybillShipmentDate = null;
        target.mKvvWaybillLimit = null;
        target.mKvvWaybillContact = null;
        target.mKvvWaybillLoadInfo = null;
        target.mKvvWaybillUnloadNum = null;
        target.mKvvWaybillConsignor = null;
        target.mKvvWaybillConsignee = null;
        target.mKvvWaybillConsigneePeople = null;
        target.mKvvWaybillCarrier = null;
        target.mKvvWaybillCarrierShip = null;
        target.mKvvWaybillShipTon = null;
        target.mKvvWaybillRemark = null;
        target.mKvvWaybillShipperPrice = null;
        target.mKvvWaybillShipperMoney = null;
        target.mKvvWaybillPriceReceiver = null;
    }
}
