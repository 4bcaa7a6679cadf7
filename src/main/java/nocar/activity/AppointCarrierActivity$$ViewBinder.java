/*
 * Connects AppointCarrierActivity's annotated fields to the views in its layout and sends button
 * clicks to it. bind looks up each view by id as required, casts it into the matching field, and
 * gives the commit and cancel buttons a debouncing listener that calls onViewClicked. unbind nulls
 * the four fields so the activity no longer holds its views.
 */
package nocar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class AppointCarrierActivity$$ViewBinder<T extends AppointCarrierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
    target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    // One lookup serves both the field and the click listener, so its message names both.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The cancel view only gets a listener and no field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCetSearch = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mBtnCommit = null;
  }
}
