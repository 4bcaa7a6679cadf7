/*
 * Backs a BaseAdapter with the public items list and hands row views to ItemBinder objects. A new
 * row gets a binder from createHolder, which builds the view and stores itself as the view's tag.
 * A recycled row gets its binder back from that tag, and every getView call sets the position and
 * rebinds.
 */
package noship.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter
 *
 * @param <T> 数据来源类型
 */
public abstract class BinderListAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    public T getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return i;
    }

    public void replaceItems(List<? extends T> newDatas) {
        // Clearing before adding replaces the whole list. newDatas must not be null, since addAll
        // throws NullPointerException on null.
        items.clear();
        items.addAll(newDatas);

        notifyDataSetChanged();
    }

    public void appendItems(List<? extends T> newDatas) {
        // Adds items at the end, so positions of earlier rows stay the same.
        items.addAll(newDatas);
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBinder<T> holder;
        // A null convertView means there is no row to reuse, so a fresh binder builds one.
        if (convertView == null) {
            holder = createHolder(position);
            holder.setup(parent, position);
        } else {
            // The cast works because ItemBinder.setup stored the binder as the tag.
            holder = (ItemBinder<T>) convertView.getTag();
        }
        T rowData = items.get(position);
        holder.setPosition(position);
        holder.bind(rowData);
        return holder.getView2();
    }

    protected abstract ItemBinder<T> createHolder(int position);
}
