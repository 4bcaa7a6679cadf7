/*
 * Binds consumption detail lines in a paging list, creating a WifiPkgDetailHolder for a row only
 * when no view is recycled.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.bean.WifiTextBean;
import net.talsatix.consignor.holder.WifiPkgDetailHolder;

/**
 * 消费明细
 */
public class WifiPkgDetailAdapter extends ArrayPagingAdapter<WifiTextBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiPkgDetailHolder holder;
        if (convertView == null) {
            holder = new WifiPkgDetailHolder();
            holder.init(parent.getContext(), position);
        } else {
            // The cast expects the recycled view's tag to be a WifiPkgDetailHolder, which bindData
            // then refills with this position's item.
            holder = (WifiPkgDetailHolder) convertView.getTag();
        }
        holder.bindData(items.get(position));
        return holder.getRootView();
    }
}
