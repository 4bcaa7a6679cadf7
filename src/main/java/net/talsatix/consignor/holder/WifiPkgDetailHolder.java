/*
 * Inflates a package-detail row and shows a WifiTextBean's mainText and subText in its two text
 * views.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.WifiTextBean;

public class WifiPkgDetailHolder extends ViewHolder<WifiTextBean> {
    @Bind(R.id.tv_pkg_name)
    TextView mTvPkgName;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected View createItemView(Context context) {
        // With a null parent, the inflated root gets no parent layout parameters at this point.
        return LayoutInflater.from(context).inflate(R.layout.item_wifi_pkg_detail, null);
    }

    @Override
    public void bindData(WifiTextBean data) {
        mTvPkgName.setText(data.mainText);
        mTvTime.setText(data.subText);
    }
}
