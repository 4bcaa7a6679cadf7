/*
 * Binds order records in a paging list, creating a WifiOrderRecordHolder only when there is no
 * recycled view to reuse.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.holder.WifiOrderRecordHolder;

/**
 * WiFi订单列表
 */
public class WifiOrderAdapter extends ArrayPagingAdapter<WifiOrderListBean.DataBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiOrderRecordHolder holder;
        if (convertView == null) {
            holder = new WifiOrderRecordHolder();
            // init receives the position of the row that first needed this holder. Later rows
            // reuse the holder by reading it back from the view's tag.
            holder.init(parent.getContext(), position);
        } else {
            holder = (WifiOrderRecordHolder) convertView.getTag();
        }
        holder.bindData(items.get(position));
        return holder.getRootView();
    }
}
