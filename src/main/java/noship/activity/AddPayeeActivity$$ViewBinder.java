/*
 * Looks up each view that AddPayeeActivity needs by resource id, casts it into the matching field
 * on the target, and routes clicks on the commit button and the cancel text to the target's
 * onViewClicked(View). Every lookup is required, so the layout must contain all five ids.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class AddPayeeActivity$$ViewBinder<T extends AddPayeeActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
		target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
		view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
		target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
		// The commit button is both stored in a field and given a click listener, so a single
		// lookup serves both.
		view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
		target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
		// The debouncing listener drops rapid repeat taps before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The cancel view is only wired for clicks and is never kept in a field, so unbind has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the four stored fields are nulled, releasing the views from the activity once it is
	 * unbound.
	 */
	@Override public void unbind(T target) {
		target.mCetSearch = null;
		target.mListView = null;
		target.mEmptyView = null;
		target.mBtnCommit = null;
	}
}
