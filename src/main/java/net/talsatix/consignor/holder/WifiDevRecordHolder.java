/*
 * Displays one Wi-Fi device record: device name, a deposit note, apply time, deposit amount and
 * order status. The note depends on has_deposit, iccid and return_deposit together. The amount is
 * shown as a negative yuan value whenever deposit_cash is positive.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.WifiMyDevBean;
import net.talsatix.consignor.utils.FormatUtils;

public class WifiDevRecordHolder extends ViewHolder<WifiMyDevBean.DataBean> {
    @Bind(R.id.tv_device_name)
    TextView mTvDeviceName;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_wifi_device_record, null);
    }

    @Override
    public void bindData(WifiMyDevBean.DataBean bean) {
        mTvDeviceName.setText(bean.dev_name);
        // With a deposit, an empty iccid shows no note. Otherwise a return_deposit above 0 marks
        // the deposit as returned, and 0 or less marks it as not returned.
        if (bean.has_deposit > 0) {
            if (TextUtils.isEmpty(bean.iccid)) {
                mTvTips.setText("");
            } else if (bean.return_deposit > 0) {
                mTvTips.setText("(押金已退)");
            } else {
                mTvTips.setText("(押金未退)");
            }
        } else if (bean.return_deposit == 0) {
            // With no deposit, a return_deposit of 0 marks the device as a gift, and any other
            // return_deposit leaves the note empty.
            mTvTips.setText("(赠送)");
        } else {
            mTvTips.setText("");
        }
        mTvTime.setText(FormatUtils.formatSecondTime(bean.apply_time));
        String deposit = FormatUtils.fenToYuan(bean.deposit_cash);
        // The sign is added only for a positive amount, e.g. deposit_cash 5000 shows "-" plus
        // fenToYuan(5000), while 0 shows the unsigned result.
        if (bean.deposit_cash > 0) {
            deposit = "-" + deposit;
        }
        mTvMoney.setText(deposit);
        mTvStatus.setText(bean.order_status_desc);
    }
}
