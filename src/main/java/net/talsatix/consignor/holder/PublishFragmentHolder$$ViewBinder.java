/*
 * Butter Knife binder for PublishFragmentHolder. bind finds each required view by resource id in
 * the given source, casts it to the field's type and stores it on the holder. For five of those
 * views it also installs a debouncing click listener that forwards to the holder's single onClick.
 * unbind clears the same twelve fields. bind must run before the holder reads any field; the
 * description strings name the field or method involved if the Finder cannot supply a view.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.BubbleNum;

public class PublishFragmentHolder$$ViewBinder<T extends PublishFragmentHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A plain field binding: the view is found and cast in one expression, and the same
        // description string is passed to both steps.
        target.mTvStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'"), R.id.tv_start, "field 'mTvStart'");
        target.mTvEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'"), R.id.tv_end, "field 'mTvEnd'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvCargo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cargo, "field 'mTvCargo'"), R.id.tv_cargo, "field 'mTvCargo'");
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        // A clickable view is kept in a local, so the same instance gets both the field assignment
        // and the listener. Its description names both the field and onClick.
        View view = (View) finder.findRequiredView(source, R.id.llGoodsDetail, "field 'mLlGoodsDetail' and method 'onClick'");
        target.mLlGoodsDetail = (LinearLayout) finder.castView(view, R.id.llGoodsDetail, "field 'mLlGoodsDetail'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once. Every handler calls the same onClick, which tells the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local is reassigned before each cast and listener, so each listener is attached to
        // the view it was found for.
        view = (View) finder.findRequiredView(source, R.id.tvReserve, "field 'mTvReserve' and method 'onClick'");
        target.mTvReserve = (TextView) finder.castView(view, R.id.tvReserve, "field 'mTvReserve'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // BubbleNum counters get no listener; bindData sets their numbers.
        target.mTvOrderNum = (BubbleNum) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNum, "field 'mTvOrderNum'"), R.id.tvOrderNum, "field 'mTvOrderNum'");
        view = (View) finder.findRequiredView(source, R.id.tvRecommend, "field 'mTvRecommend' and method 'onClick'");
        target.mTvRecommend = (TextView) finder.castView(view, R.id.tvRecommend, "field 'mTvRecommend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvRefresh, "field 'mTvRefresh' and method 'onClick'");
        target.mTvRefresh = (TextView) finder.castView(view, R.id.tvRefresh, "field 'mTvRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvDelete, "field 'mTvDelete' and method 'onClick'");
        target.mTvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'mTvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRecommendNum = (BubbleNum) finder.castView((View) finder.findRequiredView(source, R.id.tvRecommendNum, "field 'mTvRecommendNum'"), R.id.tvRecommendNum, "field 'mTvRecommendNum'");
    }

    /**
     * Nulls exactly the twelve fields assigned in bind; the click listeners stay set on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mTvTime = null;
        target.mTvCargo = null;
        target.mTvDate = null;
        target.mLlGoodsDetail = null;
        target.mTvReserve = null;
        target.mTvOrderNum = null;
        target.mTvRecommend = null;
        target.mTvRefresh = null;
        target.mTvDelete = null;
        target.mTvRecommendNum = null;
    }
}
