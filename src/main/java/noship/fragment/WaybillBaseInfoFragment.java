/*
 * Shows the basic details of one waybill. newInstance stores the waybill number in the arguments,
 * and createView reads it back, creates a WaybillBaseInfoPresenter for this fragment and binds the
 * layout's views. initData relies on that presenter: it shows the loading state and asks the
 * presenter to load the waybill. setData then fills every row from a WaybillInfoBean.DataBean,
 * switches to the success state, picks a status icon and hides rows that do not apply to the
 * current shipper type.
 */
package noship.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;

import noship.presenter.WaybillBaseInfoPresenter;
import noship.activity.NoShipWaybillDetailActivity;
import noship.bean.PayeeInfoBean;
import noship.bean.WaybillInfoBean;

public class WaybillBaseInfoFragment extends LoadFragment {


    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_start_port)
    TextView mTvStartPort;
    @Bind(R.id.tv_mid_port)
    TextView mTvMidPort;
    @Bind(R.id.tv_end_port)
    TextView mTvEndPort;
    @Bind(R.id.iv_icon_tips)
    ImageView mIvIconTips;
    @Bind(R.id.kvv_waybill_price)
    KeyValueView mKvvWaybillPrice;
    @Bind(R.id.kvv_waybill_demurrage)
    KeyValueView mKvvWaybillDemurrage;
    @Bind(R.id.kvv_waybill_money)
    KeyValueView mKvvWaybillMoney;
    @Bind(R.id.kvv_waybill_shipment_date)
    KeyValueView mKvvWaybillShipmentDate;
    @Bind(R.id.kvv_waybill_limit)
    KeyValueView mKvvWaybillLimit;
    @Bind(R.id.kvv_waybill_contact)
    KeyValueView mKvvWaybillContact;
    @Bind(R.id.kvv_waybill_load_info)
    KeyValueView mKvvWaybillLoadInfo;
    @Bind(R.id.kvv_waybill_unload_num)
    KeyValueView mKvvWaybillUnloadNum;
    @Bind(R.id.kvv_waybill_consignor)
    KeyValueView mKvvWaybillConsignor;
    @Bind(R.id.kvv_waybill_consignee)
    KeyValueView mKvvWaybillConsignee;
    @Bind(R.id.kvv_waybill_consignee_people)
    KeyValueView mKvvWaybillConsigneePeople;
    @Bind(R.id.kvv_waybill_carrier)
    KeyValueView mKvvWaybillCarrier;
    @Bind(R.id.kvv_waybill_carrier_ship)
    KeyValueView mKvvWaybillCarrierShip;
    @Bind(R.id.kvv_waybill_ship_ton)
    KeyValueView mKvvWaybillShipTon;
    @Bind(R.id.kvv_waybill_remark)
    KeyValueView mKvvWaybillRemark;
    @Bind(R.id.kvv_waybill_shipper_price)
    KeyValueView mKvvWaybillShipperPrice;
    @Bind(R.id.kvv_waybill_shipper_money)
    KeyValueView mKvvWaybillShipperMoney;
    @Bind(R.id.kvv_waybill_price_receiver)
    KeyValueView mKvvWaybillPriceReceiver;
    /**
     * Waybill number read from the arguments in createView and passed unchanged to the presenter.
     */
    private String mWaybillNo;
    private WaybillBaseInfoPresenter mPresenter;

    /**
     * The number travels in the arguments Bundle under the key waybillNo, which createView reads
     * back. Creating the fragment without this factory leaves getArguments null, and createView
     * then cannot read the number.
     */
    public static WaybillBaseInfoFragment newInstance(String waybillNo) {
        Bundle args = new Bundle();
        args.putString("waybillNo", waybillNo);
        WaybillBaseInfoFragment fragment = new WaybillBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater) {
        mWaybillNo = getArguments().getString("waybillNo");
        mPresenter = new WaybillBaseInfoPresenter(this);
        // The layout is inflated without a parent. ButterKnife.bind must follow before any field
        // is touched, since setData writes straight into the bound views.
        View view = inflater.inflate(R.layout.fragment_noship_waybill_baseinfo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The loading state is set before the request so that it stays visible until setData
        // replaces it with SUCCESS.
        setState(LoadState.LOADING);
        mPresenter.loadWaybillInfo(mWaybillNo);
    }

    /**
     * All views must already be bound. carrier_name is read with isEmpty and handed to a
     * StringBuilder, so it must be non-null.
     */
    public void setData(final WaybillInfoBean.DataBean data) {
        setState(LoadState.SUCCESS);

        mTvWaybillNum.setText("运单编号" + data.waybill_no);
        mTvStartPort.setText(data.load_port_text + " " + data.load_place);

        // A blank middle port hides the whole row. Otherwise port text and place are joined with a
        // space, as for the start and end ports.
        if (FormatUtils.isBlank(data.middle_port_text)) {
            mTvMidPort.setVisibility(View.GONE);
        } else {
            mTvMidPort.setText(data.middle_port_text + " " + data.middle_place);
        }

        mTvEndPort.setText(data.unload_port_text + " " + data.unload_place);
        // Each money field goes through FormatUtils.fenToYuan before its unit text is appended.
        // The first two use whole-waybill amounts and the next three use per-ton rates.
        mKvvWaybillPrice.setValueString(FormatUtils.fenToYuan(data.shipper_waybill_amount) + "元");
        mKvvWaybillShipperPrice.setValueString(FormatUtils.fenToYuan(data.carrier_waybill_amount) + "元");
        mKvvWaybillDemurrage.setValueString(FormatUtils.fenToYuan(data.demurrage_charge) + "元/吨/天");
        mKvvWaybillMoney.setValueString(FormatUtils.fenToYuan(data.transport_price) + "元/吨");
        mKvvWaybillShipperMoney.setValueString(FormatUtils.fenToYuan(data.carrier_price) + "元/吨");
        mKvvWaybillShipmentDate.setValueString(FormatUtils.formatDay(data.load_time));
        mKvvWaybillLimit.setValueString("装" + data.load_period + "卸" + data.unload_period + "(此期限两港合并使用)");

        String shipper_contact_name = data.shipper_contact_name;
        String contactText;
        // The comma goes in only when both name and mobile are non-blank. For example, name Wang
        // and mobile 139 give Wang,139; with a blank mobile the text is the name followed by the
        // mobile value as it stands.
        if (FormatUtils.isBlank(shipper_contact_name) || FormatUtils.isBlank(data.shipper_contact_mobile)) {
            contactText = shipper_contact_name;
        } else {
            contactText = shipper_contact_name + ",";
        }

        contactText = contactText + data.shipper_contact_mobile;
        mKvvWaybillContact.setValueString(contactText);

        // Without a mobile the right icon is hidden, but the click listener below is still set.
        if(FormatUtils.isBlank(data.shipper_contact_mobile)){
            mKvvWaybillContact.setRightIconVisibility(View.GONE);
        }

        // Forwards the shipper's mobile to the host activity; the cast requires this fragment to
        // be hosted by NoShipWaybillDetailActivity.
        mKvvWaybillContact.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NoShipWaybillDetailActivity) getActivity()).onReserveCancel(data.shipper_contact_mobile);
            }
        });

        mKvvWaybillLoadInfo.setValueString(data.goods_num + data.goods_unit_name + "," + data.goods_name);

        // An unloaded quantity of the string 0 is shown as an empty value instead of 0 followed by
        // the unit.
        if ("0".equals(data.real_unload_num)) {
            mKvvWaybillUnloadNum.setValueString("");
        } else {
            mKvvWaybillUnloadNum.setValueString(data.real_unload_num + data.goods_unit_name);
        }

        mKvvWaybillConsignor.setValueString(data.shipper_name);
        mKvvWaybillConsignee.setValueString(data.consi_name);

        String consi_contact_name = data.consi_contact_name;

        String consigneeText;
        // Same comma rule as for the shipper contact, applied here to the consignee's contact
        // person.
        if (FormatUtils.isBlank(consi_contact_name) || FormatUtils.isBlank(data.consi_contact_mobile)) {
            consigneeText = consi_contact_name;
        } else {
            consigneeText = consi_contact_name + ",";
        }
        consigneeText = consigneeText + data.consi_contact_mobile;
        mKvvWaybillConsigneePeople.setValueString(consigneeText);

        if(FormatUtils.isBlank(data.consi_contact_mobile)){
            mKvvWaybillConsigneePeople.setRightIconVisibility(View.GONE);
        }

        mKvvWaybillConsigneePeople.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NoShipWaybillDetailActivity) getActivity()).onReserveCancel(data.consi_contact_mobile);
            }
        });
        String carrierText = "";
        // An empty carrier name leaves the row blank instead of showing a lone comma and mobile.
        if (!data.carrier_name.isEmpty()) {
            carrierText = data.carrier_name + "," + data.carrier_mobile;
        }
        mKvvWaybillCarrier.setValueString(carrierText);
        mKvvWaybillCarrierShip.setValueString(data.ship_name);
        // A tonnage of zero or less shows as empty; a positive value such as 500 shows as 500吨.
        if (data.total_ton > 0) {
            mKvvWaybillShipTon.setValueString(data.total_ton + "吨");
        } else {
            mKvvWaybillShipTon.setValueString("");
        }
        mKvvWaybillRemark.setValueString(data.waybill_remark);

        setTipsIcon(data.waybill_status);

        // For type-two shippers the demurrage, freight-rate and load/unload-period rows are
        // hidden.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            init3PercentView();
        }

        // Builds the receiver text as the carrier name followed by each payee's user name, each
        // one preceded by a slash. Carrier A with payees B and C gives A/B/C, and a null or empty
        // list leaves just A.
        StringBuilder payeeInfo = new StringBuilder(data.carrier_name);
        if (data.payee_list != null && data.payee_list.size() > 0) {
            for (PayeeInfoBean payee : data.payee_list) {
                payeeInfo.append("/");
                payeeInfo.append(payee.user_name);
            }
        }
        mKvvWaybillPriceReceiver.setValueString(payeeInfo.toString());
    }

    /**
     * Maps status codes 0, 20, 30, 40, 50 and 100 to icons. Any other code leaves the icon as it
     * was in the layout or after an earlier call.
     */
    private void setTipsIcon(int status) {
        switch (status) {
            case 0://待指定承运人
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_appoint_carrier);
                break;
            case 20://待上传
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_upload);
                break;
            case 30://审核中
                mIvIconTips.setImageResource(R.drawable.icon_noship_reviewing);
                break;
            case 40://审核不通过
                mIvIconTips.setImageResource(R.drawable.icon_noship_review_failed);
                break;
            case 50://待确认
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_confirm);
                break;
            case 100://已完成
                mIvIconTips.setImageResource(R.drawable.icon_noship_complete);
                break;
        }
    }

    /**
     * Only hides these rows; nothing in this class makes them visible again.
     */
    private void init3PercentView() {
        mKvvWaybillDemurrage.setVisibility(View.GONE);
        mKvvWaybillMoney.setVisibility(View.GONE);
        mKvvWaybillLimit.setVisibility(View.GONE);
    }
}
