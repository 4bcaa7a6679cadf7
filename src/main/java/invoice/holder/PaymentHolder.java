/*
 * Renders one payment request from a PaymentBean.DataBean and lets the user act on it. bind fills
 * the number, waybill, vehicle name, payee, formatted time and ¥ amount, and stores applypay_no
 * for the buttons. It colors the amount and status by applypay_status. Each button shows a loading
 * dialog, then calls the presenter's operatePayment with the stored number: 0 for the left button,
 * 1 for the right.
 */
package invoice.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.PaymentBean;
import invoice.presenter.PaymentPresenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.ItemBinder;

/**
 * 付款
 */

public class PaymentHolder extends ItemBinder<PaymentBean.DataBean> {
    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_ship_name)
    TextView mTvShipName;
    @Bind(R.id.tv_receive_people)
    TextView mTvReceivePeople;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.llBtnContainer)
    LinearLayout mLlBtnContainer;

    /**
     * Receives both button actions. It is not null-checked, so the holder must be built with a
     * presenter.
     */
    PaymentPresenter actionListener;
    /**
     * Set on every bind, so a click refers to the request currently displayed.
     */
    private String applyPayNo;
    public PaymentHolder(PaymentPresenter listener){
        this.actionListener = listener;
    }

    @Override
    protected View createView(ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_waybill, null);
    }

    @Override
    public void bind(PaymentBean.DataBean data) {
        applyPayNo = data.applypay_no;
        mTvOrderNum.setText(data.applypay_no);
        mTvWaybillNum.setText(data.waybill_no);
        mTvShipName.setText(data.trans_vehicle_name);
        mTvReceivePeople.setText(data.payee_name);
        mTvApplyDate.setText(FormatUtils.formatSecondTime(data.create_time));
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.pay_money));
        mTvStatus.setText(data.applypay_status_desc);
        // Status 0 is the only case that can show the buttons. Each branch sets the status color
        // and the container visibility, so a reused row does not keep the previous request's
        // styling.
        if(data.applypay_status == 0){
            mTvMoney.setTextColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorAccent));
            mTvStatus.setTextColor(context.getResources().getColor(R.color.text_dark));
            // A status-0 request whose description equals this exact literal still hides the
            // buttons.
            if("已审核".equals(data.applypay_status_desc)){
                mLlBtnContainer.setVisibility(View.GONE);
            }else{
                mLlBtnContainer.setVisibility(View.VISIBLE);
            }
        }else{
            // 111 shows the status in red and 100 in green. Any other nonzero status uses the
            // dark text color.
            if(data.applypay_status == 111){
                mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
            }else if(data.applypay_status == 100){
                mTvStatus.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                mTvStatus.setTextColor(context.getResources().getColor(R.color.text_dark));
            }
            mTvMoney.setTextColor(context.getResources().getColor(R.color.text_dark));
            mLlBtnContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // The loading dialog opens before operatePayment is called, and nothing in this method
        // closes it.
        DialogUtils.showLoading(context);
        switch (view.getId()) {
            case R.id.btn_left:
                actionListener.operatePayment(0,applyPayNo);
                break;
            case R.id.btn_right:
                actionListener.operatePayment(1,applyPayNo);
                break;
        }
    }
}
