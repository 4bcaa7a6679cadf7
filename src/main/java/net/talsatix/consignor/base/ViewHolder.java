/*
 * Holds the views of one adapter row: init creates the row view, binds its ButterKnife fields and
 * stores the holder as the view's tag so the adapter can find it on a recycled view. bindData then
 * fills the row for each item.
 */
package net.talsatix.consignor.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 *功能:ListView和GridView的Item中的ViewHolder
 */
public abstract class ViewHolder<T> {
    protected int position;

    protected Context context;

    //不要在子类中改变这个变量的指向
    protected View rootView;

    /**
     * 外界的控制器通过这个方法, 实例化出ViewHolder, 并设置到convertView上
     */
    public void init(Context context, int position) {
        this.context = context;
        // Records the position only at creation; it is not updated when a recycled view is reused.
        this.position = position;

        rootView = createItemView(context);

        //和ButterKnife绑定
        ButterKnife.bind(this, rootView);

        // ViewHolderAdapter reads this tag back from recycled views, so the tag must stay this
        // holder.
        rootView.setTag(this);// 给convertView设置标记
    }


    /**
     * 返回当前Item的界面
     */
    public View getRootView() {
        return rootView;
    }

    protected abstract View createItemView(Context context);

    public abstract void bindData(T data);


}
