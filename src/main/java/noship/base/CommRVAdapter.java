/*
 * Feeds the public items list to a RecyclerView. Subclasses create holders in onCreateHolder. Each
 * bind passes the item at that position, and the position itself, to CommRVHolder.bindData.
 */
package noship.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 列表 Adapter 基类
 */
public abstract class CommRVAdapter<T> extends RecyclerView.Adapter {

    public List<T> items = new ArrayList<>();

    public void replaceItems(List<T> datas) {
        items.clear();
        // addItems already notifies, so a replace gives one full refresh after the clear.
        addItems(datas);
    }

    public void addItems(List<T> datas) {
        // notifyDataSetChanged redraws the whole list even when only appending. datas must not be
        // null.
        items.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateHolder must return CommRVHolder instances, or this cast throws ClassCastException.
        CommRVHolder temp = (CommRVHolder) holder;
        temp.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract CommRVHolder onCreateHolder(ViewGroup parent, int viewType);
}
