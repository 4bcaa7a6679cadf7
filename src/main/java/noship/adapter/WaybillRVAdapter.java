/*
 * Recycler adapter for waybills that loads pages of 20 items through replacePage. Each row is
 * built as a WaybillHolder that keeps the owning fragment, and item ids come from each waybill
 * number.
 */
package noship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.talsatix.consignor.R;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;
import noship.bean.WaybillBean;
import noship.fragment.MyWaybillFragment;
import noship.holder.WaybillHolder;

public class WaybillRVAdapter extends CommRVAdapter<WaybillBean.DataBean> {
    MyWaybillFragment fragment;

    public WaybillRVAdapter(MyWaybillFragment fragment) {
        this.fragment = fragment;
    }

    public void replacePage(List<WaybillBean.DataBean> items, int page) {
        // A null or empty page leaves the current list as it is.
        if (items == null || items.size() == 0) return;
        // drop the items of this page and every later one, then append the new page
        int start = (page - 1) * 20;
        // For example, page 3 gives start 40, so items from index 40 to the end are removed before
        // the new page is appended; page 1 clears the whole list.
        for (int i = this.items.size() - 1; i >= start; i--) {
            if (i >= 0)
                this.items.remove(i);
        }
        addItems(items);
    }

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_my_waybill, parent, false);
        return new WaybillHolder(contentView, fragment);
    }

    @Override
    public long getItemId(int position) {
        // The same waybill number yields the same id across reloads.
        return items.get(position).waybill_no.hashCode();
    }
}
