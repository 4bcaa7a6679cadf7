/*
 * Inflates one order-record row and fills its text views from a WifiOrderListBean.DataBean:
 * package type and name, linked card numbers, update time, amount and status text.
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
import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class WifiOrderRecordHolder extends ViewHolder<WifiOrderListBean.DataBean> {
    @Bind(R.id.tv_iccid)
    TextView mTvIccid;
    @Bind(R.id.tv_pkg_name)
    TextView mTvPkgName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_status)
    TextView mTvStatus;

    @Override
    protected View createItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_wifi_flow_record, null);
    }

    @Override
    public void bindData(WifiOrderListBean.DataBean data) {
        // Only pkg_type 100 gets the first prefix; every other value, including 0, is labelled
        // with the second.
        String pkg_name = data.pkgobj.pkg_type == 100 ? "月套餐：" + data.pkgobj.pkg_name
                : "加油包：" + data.pkgobj.pkg_name;
        mTvPkgName.setText(pkg_name);
        String iccid_list = data.iccid_list;
        // A null or empty iccid_list shows fixed placeholder text instead of being grouped.
        if (TextUtils.isEmpty(iccid_list)) {
            mTvIccid.setText("未关联流量卡");
        } else {
            mTvIccid.setText(FormatUtils.groupWithSpaces(iccid_list));
        }
        mTvTime.setText(FormatUtils.formatSecondTime(data.update_time));
        // order_amount is cast to long before formatting, and the result is always shown with a
        // leading minus sign.
        mTvMoney.setText("-" + FormatUtils.fenToYuan((long) data.order_amount));
        mTvStatus.setText(data.order_status_desc);
    }
}
