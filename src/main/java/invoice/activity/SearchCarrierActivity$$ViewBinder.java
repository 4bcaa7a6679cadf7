/*
 * Binds SearchCarrierActivity's search box, list, empty view and commit button to its fields.
 * Clicks on both the commit button and the cancel text go to the same onViewClicked method, which
 * tells them apart by view id; unbind clears the four fields again.
 */
package invoice.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class SearchCarrierActivity$$ViewBinder<T extends SearchCarrierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so each of these
    // views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
    target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // ButterKnife's debouncing listener ignores further clicks until the first click's handling
    // has posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel text has no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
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
