/*
 * Base RecyclerView holder that keeps the item view's context and binds the subclass's
 * ButterKnife-annotated views in its constructor. CommRVAdapter then calls bindData for each item.
 */
package noship.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView 列表单项 ViewHolder基类
 */
public abstract class CommRVHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public CommRVHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindData(T data, int position);
}
