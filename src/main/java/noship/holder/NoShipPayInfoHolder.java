/*
 * Renders one payment record as a list row. createView inflates the row layout, and bind fills the
 * status, date, purpose, amount and payee views from the record. Amounts are held in fen and shown
 * in yuan. A record with a non-blank applyoil_no is shown as an oil fee, with its own amount and
 * status text.
 */
package noship.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.base.ItemBinder;
import noship.bean.PayInfoBean;

/**
 * 付款信息列表项
 */

public class NoShipPayInfoHolder extends ItemBinder<PayInfoBean.DataBean> {
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_payee)
    TextView mTvPayee;

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_waybill_pay_info, null);
    }

    @Override
    public void bind(PayInfoBean.DataBean bean) {
        mTvStatus.setText(bean.applypay_status_text);
        mTvDate.setText(FormatUtils.formatMinuteTime(bean.update_time));
        mTvType.setText(bean.use_of_payment);
        // The default amount is payment plus management fee, summed in fen before conversion; for
        // example, 10000 and 500 are formatted together as 10500 fen.
        String money = FormatUtils.fenToYuan(bean.pay_money + bean.manage_fee);
        // The oil-fee branch replaces the amount, the type and the status set above, so the order
        // of these steps matters.
        if (!FormatUtils.isBlank(bean.applyoil_no)) {
            money = FormatUtils.fenToYuan(bean.apply_amount);
            mTvType.setText("油费");
            mTvStatus.setText(bean.status_text);
        } else if (bean.pay_flag == 1) {
            // The collect-and-pay marker is added only to non-oil records whose pay_flag is 1.
            money += "(代收代付)";
        }
        mTvMoney.setText("¥" + money);
        mTvPayee.setText("收款人:" + bean.user_bank_name);
    }
}
