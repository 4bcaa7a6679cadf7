/*
 * Pairs each row view with a ViewHolder: a new view gets a holder from createHolder, and a
 * recycled view gets its holder back from its tag. In both cases the holder is bound to the item
 * at that position.
 */
package net.talsatix.consignor.base;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderAdapter<T> extends ArrayPagingAdapter<T> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> viewHolder;
        //创建ViewHolder, 同时和convertView绑定
        if (convertView == null) {
            viewHolder = createHolder(position);
            viewHolder.init(parent.getContext(), position);//给converTview设置Tag为viewHolder
        } else {
            //拿出converView上的tag
            viewHolder = (ViewHolder<T>) convertView.getTag();
        }

        // Binds on every call, because a recycled holder still shows its previous item.
        viewHolder.bindData(items.get(position));// 载入数据 -> 显示数据
        return viewHolder.getRootView();
    }

    /**
     * 得到创建的holder
     */
    protected abstract ViewHolder createHolder(int position);
}
