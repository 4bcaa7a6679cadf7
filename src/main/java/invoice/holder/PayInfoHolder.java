/*
 * Shows one payment record from a PaymentBean.DataBean as read-only text. The payee gets a label
 * prefix, the creation time goes through formatSecondTime and the amount goes through fenToYuan
 * with a ¥ prefix. The status description and pay type are shown as given.
 */
package invoice.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import invoice.bean.PaymentBean;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.ItemBinder;

/**
 * 支付记录Item对象
 */

public class PayInfoHolder extends ItemBinder<PaymentBean.DataBean> {

    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_receive_people)
    TextView mTvReceivePeople;
    @Bind(R.id.tv_type)
    TextView mTvType;

    @Override
    protected View createView(ViewGroup parent) {

        // Inflated with a null root, so layout attributes of the row's root element are not
        // resolved against the parent list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_waybill_pay_info, null);
    }

    @Override
    public void bind(PaymentBean.DataBean data) {
        mTvReceivePeople.setText("收款人:" + data.payee_name);
        mTvApplyDate.setText(FormatUtils.formatSecondTime(data.create_time));
        mTvMoney.setText("¥" + FormatUtils.fenToYuan(data.pay_money));

        mTvStatus.setText(data.applypay_status_desc);
        mTvType.setText(data.pay_type);
    }
}
