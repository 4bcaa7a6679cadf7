/*
 * Shows the base details of one waybill, whose number is passed in through the newInstance
 * arguments. createView reads that number, creates WaybillBaseInfoPresenter and binds the views,
 * and initData then switches to the loading state and asks the presenter for the waybill.
 * showWaybillInfo takes a loaded DataBean, switches to the success state and fills the route,
 * price, date, goods, contacts, carrier and status icon. Right-icon taps on the two contact rows
 * are forwarded to the host NoCarWaybillDetailActivity.
 */
package nocar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;

import nocar.activity.NoCarWaybillDetailActivity;
import nocar.presenter.WaybillBaseInfoPresenter;
import nocar.bean.NoCarWaybillInfoBean;

public class WaybillBaseInfoFragment extends LoadFragment {

    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_start_port)
    TextView mTvStartPort;
    @Bind(R.id.tv_end_port)
    TextView mTvEndPort;
    @Bind(R.id.iv_icon_tips)
    ImageView mIvIconTips;
    @Bind(R.id.kvv_waybill_price)
    KeyValueView mKvvWaybillPrice;
    @Bind(R.id.kvv_waybill_shipment_date)
    KeyValueView mKvvWaybillShipmentDate;
    @Bind(R.id.kvv_waybill_load_info)
    KeyValueView mKvvWaybillLoadInfo;
    @Bind(R.id.kvv_waybill_contact)
    KeyValueView mKvvWaybillContact;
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

    /**
     * Read from the arguments in createView and passed to the presenter by initData.
     */
    private int waybillNo;
    private WaybillBaseInfoPresenter presenter;
    /**
     * createView relies on the arguments bundle this factory sets, so the fragment should be built
     * through it.
     */
    public static WaybillBaseInfoFragment newInstance(int waybillNo){
        Bundle bundle = new Bundle();
        bundle.putInt("waybillNo",waybillNo);
        WaybillBaseInfoFragment fragment = new WaybillBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        waybillNo = getArguments().getInt("waybillNo");
        presenter = new WaybillBaseInfoPresenter(this);
        View view = inflater.inflate(R.layout.fragment_nocar_waybill_baseinfo,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        // LOADING is set before the request, so the loading state shows until showWaybillInfo sets
        // SUCCESS.
        setState(LoadState.LOADING);
        presenter.loadWaybillInfo(waybillNo);
    }

    public void showWaybillInfo(final NoCarWaybillInfoBean.DataBean dataBean) {
        setState(LoadState.SUCCESS);

        mTvWaybillNum.setText("运单编号 "+dataBean.waybill_no);
        mTvStartPort.setText(dataBean.load_sub_division_code_text + " " + dataBean.load_place);
        mTvEndPort.setText(dataBean.unload_sub_division_code_text + " " + dataBean.unload_place);
        mKvvWaybillPrice.setValueString("¥" + FormatUtils.fenToYuan((dataBean.total_amount_init)));
        mKvvWaybillShipmentDate.setValueString(FormatUtils.formatDay(dataBean.load_time_init));

        // The comma goes in only when name and mobile are both non-blank, e.g. name 'A' with
        // mobile '123' gives 'A,123', and name 'A' with an empty mobile gives just 'A'.
        String contactInfo = "";
        String contactName = dataBean.shipper_contact_name;
        if(!(FormatUtils.isBlank(contactName) || FormatUtils.isBlank(dataBean.shipper_contact_mobile))){
            contactName+=",";
        }
        contactInfo = contactName+dataBean.shipper_contact_mobile;
        mKvvWaybillContact.setValueString(contactInfo);
        // With no mobile the right icon is hidden, so the listener below cannot be reached through
        // it.
        if(FormatUtils.isBlank(dataBean.shipper_contact_mobile))
            mKvvWaybillContact.setRightIconVisibility(View.GONE);
        // The tap passes this row's mobile to the host activity, so the host must be
        // NoCarWaybillDetailActivity or the cast fails.
        mKvvWaybillContact.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NoCarWaybillDetailActivity)getActivity()).onReserveCancel(dataBean.shipper_contact_mobile);
            }
        });
        // Goods line reads amount then name, e.g. 30 and a goods name give '30吨,' followed by that
        // name.
        mKvvWaybillLoadInfo.setValueString(dataBean.goods_num + "吨," + dataBean.goods_name);

        mKvvWaybillConsignee.setValueString(dataBean.consignee);

        String contactInfo2 = "";
        String contactName2 = dataBean.consi_contact_name;
        // Same comma rule as the shipper contact above.
        if(!(FormatUtils.isBlank(contactName2) || FormatUtils.isBlank(dataBean.consi_contact_mobile))){
            contactName2+=",";
        }
        contactInfo2 = contactName2+dataBean.consi_contact_mobile;
        mKvvWaybillConsigneePeople.setValueString(contactInfo2);
        if(FormatUtils.isBlank(dataBean.consi_contact_mobile))
            mKvvWaybillConsigneePeople.setRightIconVisibility(View.GONE);

        mKvvWaybillConsigneePeople.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NoCarWaybillDetailActivity)getActivity()).onReserveCancel(dataBean.consi_contact_mobile);
            }
        });
        // Carrier rows are filled only when a carrier name is present; otherwise they keep their
        // layout text.
        if(!dataBean.carrier_name.isEmpty()){
            String contactInfo3 = "";
            contactInfo3 = dataBean.carrier_name+","+dataBean.carrier_mobile;

            mKvvWaybillCarrier.setValueString(contactInfo3);
            mKvvWaybillCarrierShip.setValueString(dataBean.vehicle_number);
            // Dimensions 9.6, 2.3 and 2.5 format as '9.6m*2.3m*2.5m'.
            mKvvWaybillShipTon.setValueString(String.format("%1$sm*%2$sm*%3$sm", dataBean.vehicle_length, dataBean.vehicle_width, dataBean.vehicle_height));
            // Laden weight 10 and tonnage 12 format as '10吨/12吨'.
            mKvvWaybillRemark.setValueString(String.format("%1$s吨/%2$s吨", dataBean.vehicle_laden_weight, dataBean.vehicle_tonnage));
        }
        updateStatusIcon(dataBean.waybill_status);
    }

    private void updateStatusIcon(int status) {
        // Only codes 0, 20, 30, 40, 50 and 100 set an icon; any other status leaves the image as
        // it was.
        switch (status){

            case 0:
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_appoint_carrier);
                break;
            case 20:
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_upload);
                break;
            case 30:
                mIvIconTips.setImageResource(R.drawable.icon_noship_reviewing);
                break;
            case 40:
                mIvIconTips.setImageResource(R.drawable.icon_noship_review_failed);
                break;
            case 50:
                mIvIconTips.setImageResource(R.drawable.icon_noship_wait_confirm);
                break;

            case 100:
                mIvIconTips.setImageResource(R.drawable.icon_noship_complete);
                break;
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all fourteen bound fields, so showWaybillInfo must not run after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }
}
