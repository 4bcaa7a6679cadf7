/*
 * Binds CameraPlayActivity's two tab labels, the indicator and the pager to views in the source.
 * It routes clicks on either tab to onViewClicked with the clicked view. unbind drops all four
 * references.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.NoScrollViewPager;

public class CameraPlayActivity$$ViewBinder<T extends CameraPlayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One required lookup serves both the field and the click listener, so the view is fetched
        // once and then cast to TextView.
        view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClicked'");
        target.mTvTab1 = (TextView) finder.castView(view, R.id.tv_tab_1, "field 'mTvTab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                // The clicked view is passed on so onViewClicked can tell the two tabs apart by
                // id.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
        target.mTvTab2 = (TextView) finder.castView(view, R.id.tv_tab_2, "field 'mTvTab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mIndicator is declared as a plain View, so the found view is assigned without a castView
        // type check.
        target.mIndicator = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mNvpPagers = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.nvp_pagers, "field 'mNvpPagers'"), R.id.nvp_pagers, "field 'mNvpPagers'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTab1 = null;
        target.mTvTab2 = null;
        target.mIndicator = null;
        target.mNvpPagers = null;
    }
}
