/*
 * Connects CameraListActivity's annotated view fields to the views found in the source by resource
 * id, and sends taps on the refresh icon to onViewClicked. unbind clears the fields again.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;

public class CameraListActivity$$ViewBinder<T extends CameraListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the layout, so every bound id must
        // exist there. castView then fails with the quoted field name if the view has another
        // type.
        target.mLvCamera = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_camera, "field 'mLvCamera'"), R.id.lv_camera, "field 'mLvCamera'");
        target.mSrlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'mSrlRefresh'"), R.id.srl_refresh, "field 'mSrlRefresh'");
        target.mEmptyview = (EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.emptyview, "field 'mEmptyview'"), R.id.emptyview, "field 'mEmptyview'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a
        // burst of taps on the refresh icon starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three field references are dropped here; the click listener set in bind stays
        // on the view.
        target.mLvCamera = null;
        target.mSrlRefresh = null;
        target.mEmptyview = null;
    }
}
