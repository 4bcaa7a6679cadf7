/*
 * Binds transaction records in a paging list. A TransactionRecordHolder is built only when no view
 * is recycled; otherwise the existing holder is rebound.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.holder.TransactionRecordHolder;

public class TransactionRecordAdapter extends ArrayPagingAdapter<TransactionRecordBean.DataBean> {
    /**
     * Set once in the constructor and passed to every holder that is created.
     */
    private final int holderType;

    public TransactionRecordAdapter(int type) {
        this.holderType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionRecordHolder holder;
        if (convertView == null) {
            holder = new TransactionRecordHolder(holderType);
            holder.init(parent.getContext(), position);
        } else {
            // The cast expects a recycled view's tag to hold its TransactionRecordHolder.
            holder = (TransactionRecordHolder) convertView.getTag();
        }
        holder.bindData(items.get(position));
        return holder.getRootView();
    }
}
