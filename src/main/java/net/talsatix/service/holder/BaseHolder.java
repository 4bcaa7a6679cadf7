/*
 * Base for RecyclerView holders; each subclass binds one item of type T and its position in
 * setData.
 */
package net.talsatix.service.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder{
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position);
}
