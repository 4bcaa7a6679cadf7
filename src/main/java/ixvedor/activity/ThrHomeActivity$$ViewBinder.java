/*
 * Wires ThrHomeActivity to its layout. bind fills the banner, record count, list and empty-view
 * fields, and sends clicks on the three step images to onViewClicked. unbind clears the four
 * fields. The step images have no fields of their own and are looked up only as click sources.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrHomeActivity$$ViewBinder<T extends ThrHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
        target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
        view = finder.findRequiredView(source, R.id.tv_record_count, "field 'mTvRecordCount'");
        target.mTvRecordCount = finder.castView(view, R.id.tv_record_count, "field 'mTvRecordCount'");
        view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
        // The empty view is stored as a plain View, so it is assigned without a cast.
        target.mEmptyView = view;
        view = finder.findRequiredView(source, R.id.iv_step1, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeat taps, so a quick burst on one step opens
        // its screen once. All three steps share onViewClicked, which branches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_step2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_step3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvBanner = null;
        target.mTvRecordCount = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
