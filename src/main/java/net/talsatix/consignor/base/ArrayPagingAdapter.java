/*
 * Keeps the rows of a BaseAdapter in a list and appends them page by page, so that a short page
 * can be replaced by the next append.
 */
package net.talsatix.consignor.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *功能:这个类的功能是为了分页
 * <br>
 *描述:将List<T>的数组添加,清空,重置,去除item等操作,重写了getCount,getItemId和getItem方法
 */
public abstract class ArrayPagingAdapter<T> extends BaseAdapter {
    public List<T> items = new ArrayList<T>();
    List<? extends T> lastPage = null;
    final int pageSize = 20;

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * A page shorter than pageSize is remembered in lastPage and removed before the next append,
     * so reloading an incomplete last page replaces it. Example: pages of 20 and then 7 give 27
     * items; appending a reloaded 9 removes the 7 and leaves 29.
     */
    public void appendPage(List<? extends T> list) {
        if (lastPage != null) {
            items.removeAll(lastPage);
            lastPage = null;
        }

        if (list.size() < pageSize) {
            lastPage = list;
        }

        items.addAll(list);

        notifyDataSetChanged();
    }

    public void resetItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Unlike resetItems, this does not call notifyDataSetChanged, and neither method clears
     * lastPage.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

}
