/*
 * Connects ThrChooseConsigneeActivity to its inflated layout. bind finds each required view by
 * resource id and casts it into the matching field on the activity. It also routes clicks on the
 * cancel text and the commit button to the activity's onViewClicked. unbind clears those fields
 * again. bind has to run after the layout is set and before the activity touches any bound field.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrChooseConsigneeActivity$$ViewBinder<T extends ThrChooseConsigneeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with the quoted description
        // if the id is absent from the layout, so a missing view shows up at bind time instead of
        // as a later null field.
        View view;
        view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
        target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
        view = finder.findRequiredView(source, R.id.tv_btn_cancel, "field 'mTvBtnCancel' and method 'onViewClicked'");
        target.mTvBtnCancel = finder.castView(view, R.id.tv_btn_cancel, "field 'mTvBtnCancel'");
        // The debouncing listener suppresses rapid repeat taps, so a quick burst of taps on cancel
        // reaches onViewClicked once instead of clearing and resetting the screen several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.listView1, "field 'mListView1'");
        target.mListView1 = finder.castView(view, R.id.listView1, "field 'mListView1'");
        view = finder.findRequiredView(source, R.id.listView2, "field 'mListView2'");
        target.mListView2 = finder.castView(view, R.id.listView2, "field 'mListView2'");
        view = finder.findRequiredView(source, R.id.ll_lvContainer, "field 'mLlLvContainer'");
        target.mLlLvContainer = finder.castView(view, R.id.ll_lvContainer, "field 'mLlLvContainer'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        // Commit uses the same routing as cancel, and onViewClicked tells the two apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.mCetSearch = null;
        target.mTvBtnCancel = null;
        target.mTvTips = null;
        target.mListView1 = null;
        target.mListView2 = null;
        target.mLlLvContainer = null;
        target.mEmptyView = null;
        target.mBtnCommit = null;
    }
}
