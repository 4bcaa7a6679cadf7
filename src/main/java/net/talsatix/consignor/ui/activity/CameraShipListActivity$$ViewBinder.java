/*
 * Attaches CameraShipListActivity's six annotated view fields to views in the source: the list,
 * refresh layout, empty view, search box, search container and no-result panel. It also sends taps
 * on the customer-service button to onViewClicked. Each lookup is required, so the layout must
 * contain every id, and each cast fails with a message naming the field if the view has another
 * type. unbind sets the six fields back to null.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class CameraShipListActivity$$ViewBinder<T extends CameraShipListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLvCamera = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_camera, "field 'mLvCamera'"), R.id.lv_camera, "field 'mLvCamera'");
        target.mSrlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'mSrlRefresh'"), R.id.srl_refresh, "field 'mSrlRefresh'");
        // The empty view here is cast to LinearLayout, unlike the EmptyView type bound on the
        // camera list screen.
        target.mLlEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_emptyView, "field 'mLlEmptyView'"), R.id.ll_emptyView, "field 'mLlEmptyView'");
        target.mEtCameraShipSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_camera_ship_search, "field 'mEtCameraShipSearch'"), R.id.et_camera_ship_search, "field 'mEtCameraShipSearch'");
        target.mCameraSearchContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.camera_search_container, "field 'mCameraSearchContainer'"), R.id.camera_search_container, "field 'mCameraSearchContainer'");
        target.mLlNoResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_result, "field 'mLlNoResult'"), R.id.ll_no_result, "field 'mLlNoResult'");
        View view;
        // tv_call_service only gets a listener and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.tv_call_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                // The tapped view is forwarded, though the handler does not read it.
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener on tv_call_service stays set; only the field references are cleared.
        target.mLvCamera = null;
        target.mSrlRefresh = null;
        target.mLlEmptyView = null;
        target.mEtCameraShipSearch = null;
        target.mCameraSearchContainer = null;
        target.mLlNoResult = null;
    }
}
