/*
 * Renders one transaction record. It shows a signed amount converted from fen to yuan and a type
 * or status text chosen by the list type given at construction. The update time is split into a
 * day label and a time-of-day label.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.utils.FormatUtils;

public class TransactionRecordHolder extends ViewHolder<TransactionRecordBean.DataBean> {
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    /**
     * Set once per holder, so every bean bound to this holder uses the same choice between charge
     * type and order status text.
     */
    private final int listType;

    public TransactionRecordHolder(int listType) {
        this.listType = listType;
    }

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_transaction_record, null);
    }

    @Override
    public void bindData(TransactionRecordBean.DataBean bean) {
        Integer chargeType = Integer.valueOf(bean.charge_type);
        // Charge types 2 and 3 show a minus sign and every other type a plus, e.g. type 3 with
        // amount 1250 shows "-" followed by fenToYuan(1250).
        String moneySign = (chargeType == 2 || chargeType == 3) ? "-" : "+";
        String moneyStr = moneySign + FormatUtils.fenToYuan(Long.valueOf(bean.order_amount));
        mTvMoney.setText(moneyStr);


        String s1 = bean.charge_type_desc;
        String s2 = bean.order_status_desc;
        // A listType above 1 shows the order status description, otherwise the charge type
        // description. For example, listType 2 shows order_status_desc and listType 1 shows
        // charge_type_desc.
        String typeStr = listType > 1 ? s2 : s1;
        mTvType.setText(typeStr);


        String updateTime = bean.update_time;
        String date = FormatUtils.formatDay(updateTime);
        String time = FormatUtils.formatTimeOfDay(updateTime);
        mTvDate.setText(date);
        mTvTime.setText(time);
    }
}
