/*
 * Shows the basic details of one waybill, identified by a waybill number passed in the fragment
 * arguments. newInstance stores the number, createView reads it back, builds the presenter and
 * binds the views, and initData switches to the loading state and asks the presenter for the data.
 * setData then fills every row from an InvoiceWaybillInfo.DataBean, changing units and amounts for
 * display, and gathers the three groups of media into one image grid. onDestroyView unbinds the
 * views, so setData relies on createView having bound them and on the view not yet being
 * destroyed.
 */
package invoice.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.presenter.ThreeWaybillBaseInfoPresenter;
import invoice.activity.WaybillInfoMoneyActivity;
import invoice.activity.WaybillInfoNoMoneyActivity;
import invoice.adapter.ShowImageAdapter;
import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.ShowImageBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.service.view.MeasureGridView;

/**
 * desc : 运单基本信息
 */
public class ThreeWaybillBaseInfoFragment extends LoadFragment {
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_start_port)
    TextView mTvStartPort;
    @Bind(R.id.tv_end_port)
    TextView mTvEndPort;
    @Bind(R.id.tv_icon_tips)
    TextView mTvIconTips;
    @Bind(R.id.kvv_goods_name)
    KeyValueView mKvvGoodsName;
    @Bind(R.id.kvv_labour_amount)
    KeyValueView mKvvLabourAmount;
    @Bind(R.id.kvv_contract_amount)
    KeyValueView mKvvContractAmount;
    @Bind(R.id.kvv_waybill_shipment_date)
    KeyValueView mKvvWaybillShipmentDate;
    @Bind(R.id.kvv_pay_type)
    KeyValueView mKvvPayType;
    @Bind(R.id.kvv_pay_channel)
    KeyValueView mKvvPayChannel;
    @Bind(R.id.kvv_waybill_load_info)
    KeyValueView mKvvWaybillLoadInfo;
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
    @Bind(R.id.kvv_invoice_amount)
    KeyValueView mKvvInvoiceAmount;
    @Bind(R.id.tv_oder_num)
    TextView mTvOderNum;
    @Bind(R.id.gv_image)
    MeasureGridView mGvImage;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.llTipsContainer)
    LinearLayout mLlTipsContainer;
    /**
     * Built in createView with this fragment; used both to load the data and to decide whether the
     * payment rows are shown.
     */
    private ThreeWaybillBaseInfoPresenter mPresenter;
    /**
     * Read from the arguments in createView; null if no waybill number was put under the
     * "waybillNo" key.
     */
    private String mWaybillNo;

    /**
     * Arguments are kept across fragment re-creation, so the number is stored there rather than in
     * a field; createView reads the same "waybillNo" key and fails if the fragment was built
     * without this factory.
     */
    public static ThreeWaybillBaseInfoFragment newInstance(String waybillNo) {
        Bundle bundle = new Bundle();
        bundle.putString("waybillNo", waybillNo);
        ThreeWaybillBaseInfoFragment fragment = new ThreeWaybillBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflating with a null parent means the root's layout parameters from the XML are not
     * applied. Binding must happen before setData, since setData writes to all the bound fields.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        mWaybillNo = getArguments().getString("waybillNo");
        mPresenter = new ThreeWaybillBaseInfoPresenter(this);
        View view = inflater.inflate(R.layout.fragment_invoice_waybill_baseinfo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The state is set to loading before the request, so the loading state is already shown when
     * the presenter starts.
     */
    @Override
    public void initData() {
        setState(LoadState.LOADING);
        mPresenter.loadWaybillBaseInfo(mWaybillNo);
    }

    /**
     * Marks the load as successful and then fills the views; data and its media lists must not be
     * null, because they are read without checks.
     */
    public void setData(final InvoiceWaybillInfo.DataBean data) {
        setState(LoadState.SUCCESS);
        // Status 200 shows the tip bar with the failure reason; any other status hides it, so a
        // reused view never keeps an old tip.
        if (data.waybill_status == 200) {//审核不通过
            mLlTipsContainer.setVisibility(View.VISIBLE);
            mTvTips.setText("审核不通过：" + data.audit_fail_reason_desc);
        } else {
            mLlTipsContainer.setVisibility(View.GONE);
        }

        mTvWaybillNum.setText("运单编号 " + data.waybill_no);
        // A blank customer order number hides its row entirely instead of showing an empty label.
        if (FormatUtils.isBlank(data.order_no)) {
            mTvOderNum.setVisibility(View.GONE);
        } else {
            mTvOderNum.setVisibility(View.VISIBLE);
            mTvOderNum.setText("客户订单号 " + data.order_no);
        }
        mTvStartPort.setText(data.load_place_id_desc + " " + data.load_place_detail);
        mTvEndPort.setText(data.unload_place_id_desc + " " + data.unload_place_detail);

        mKvvGoodsName.setValueString(data.goods_name);
        //数量除以1000，保留三位小数
        BigDecimal weight1 = BigDecimal.valueOf(data.goods_num);
        // Example: goods_num 12345 gives 12.345, and 1500 gives 1.500, which prints as 1.5 once it
        // is turned into a double. HALF_UP rounds any fourth decimal.
        BigDecimal weight2 = BigDecimal.valueOf(1000);
        double tonNum = weight1.divide(weight2, 3, RoundingMode.HALF_UP).doubleValue();
        mKvvWaybillLoadInfo.setValueString(tonNum + data.goods_unit_desc + "/" + data.goods_type_desc);
        mKvvWaybillShipmentDate.setValueString(FormatUtils.formatDay(data.load_time));

        mKvvWaybillConsignee.setValueString(data.consi_name);
        mKvvWaybillConsigneePeople.setValueString(data.consi_contact_mobile);
        // The phone icon is hidden for a blank number, but the click listener below is still set.
        if (FormatUtils.isBlank(data.consi_contact_mobile)) {
            mKvvWaybillConsigneePeople.setRightIconVisibility(View.GONE);
        }
        mKvvWaybillConsigneePeople.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is handed to whichever of the two host activities holds this
                // fragment; under any other host the click does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof WaybillInfoMoneyActivity) {
                    ((WaybillInfoMoneyActivity) activity).onReserveCancel(data.consi_contact_mobile);
                } else if (activity instanceof WaybillInfoNoMoneyActivity) {
                    ((WaybillInfoNoMoneyActivity) activity).onReserveCancel(data.consi_contact_mobile);
                }
            }
        });

        String carrierStr = "";
        // carrier_name is read directly, so it must not be null. An empty name leaves the row
        // blank rather than showing only a comma and the mobile number.
        if (!data.carrier_name.isEmpty()) {
            carrierStr = data.carrier_name + "," + data.carrier_mobile;
        }
        mKvvWaybillCarrier.setValueString(carrierStr);
        mKvvWaybillCarrierShip.setValueString(data.trans_vehicle_name);
        // A total of zero or less shows an empty value instead of "0吨".
        if (data.ship_info.total_ton > 0) {
            mKvvWaybillShipTon.setValueString(data.ship_info.total_ton + "吨");
        } else {
            mKvvWaybillShipTon.setValueString("");
        }
        mKvvWaybillRemark.setValueString(data.remark);

        // The three amounts go through FormatUtils.fenToYuan and then get 元 appended.
        mKvvLabourAmount.setValueString(FormatUtils.fenToYuan(data.labour_amount) + "元");
        mKvvContractAmount.setValueString(FormatUtils.fenToYuan(data.waybill_amount) + "元");
        mKvvInvoiceAmount.setValueString(FormatUtils.fenToYuan(data.invoice_amount) + "元");
        mKvvPayType.setValueString(data.pay_style);
        mKvvPayChannel.setValueString(data.pay_channel);
        mTvIconTips.setText(data.waybill_status_text_app);
        // hidePayView only hides the rows; nothing here shows them again.
        if (mPresenter.isCfgFlag10Required()) {
            hidePayView();
        }
        // Each bean gets a title for its group before the lists are merged, so the grid shows
        // payment, then contract, then receipt images, each with its own label.
        for (ShowImageBean pay : data.pay_media) {
            pay.title = "支付凭证";
        }
        for (ShowImageBean pay : data.contract_media) {
            pay.title = "合同图片";
        }
        for (ShowImageBean pay : data.reply_media) {
            pay.title = "回单图片";
        }
        // A new adapter is built on each call, so calling again replaces the images rather than
        // adding more.
        ShowImageAdapter imageAdapter = new ShowImageAdapter();
        imageAdapter.appendItems(data.pay_media);
        imageAdapter.appendItems(data.contract_media);
        imageAdapter.appendItems(data.reply_media);
        mGvImage.setAdapter(imageAdapter);
    }

    private void hidePayView() {
        mKvvPayType.setVisibility(View.GONE);
        mKvvPayChannel.setVisibility(View.GONE);
    }

    /**
     * Calling unbind after the parent call sets every bound field to null; setData must not run
     * after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
