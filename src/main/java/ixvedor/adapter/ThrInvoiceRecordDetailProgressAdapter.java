/*
 * Lays out invoice progress steps as a list that interleaves steps with dash separators. getCount,
 * getItemViewType and getViewTypeCount together map row positions to steps, and getView uses that
 * mapping to build or recycle the right kind of view.
 */
package ixvedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ArrayPagingAdapter;

import ixvedor.bean.ThrInvoiceRecordDetailProgressBean;
import ixvedor.holder.ThrInvoiceRecordDetailProgressHolder;

/**
 * 开票记录详情进度适配器
 */
public class ThrInvoiceRecordDetailProgressAdapter extends ArrayPagingAdapter<ThrInvoiceRecordDetailProgressBean> {

    // 偶数位置显示进度项，奇数位置显示分隔虚线
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 is a step row, type 1 a dash.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ThrInvoiceRecordDetailProgressHolder();
                viewHolder.init(parent.getContext(), position);
            } else {
                // A recycled view comes back with its holder stored as the tag.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Halving the position skips the dashes, e.g. position 4 shows item 2.
            viewHolder.bindData(items.get(position / 2));
            convertView = viewHolder.getRootView();
        } else if (itemViewType == 1) {
            View dash;
            if (convertView == null) {
                // The dash holds no data, so a recycled one is returned unchanged.
                dash = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thr_invoice_record_detail_progress_dash, parent, false);
                convertView = dash;
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // For n steps there are n-1 dashes between them, e.g. 3 steps give 5 rows: steps at 0, 2,
        // 4 and dashes at 1, 3.
        return items.size() * 2 - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types makes the list recycle each kind separately, so a step row is never
        // handed a dash view.
        return 2;
    }
}
