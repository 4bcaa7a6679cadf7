/*
 * Attaches SearchActivity's eight view fields to their layout views and wires the back button's
 * click to the activity. Each lookup by id fails when the view is absent, and each cast checks the
 * field's type. unbind clears the same eight fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.ivBack, "field 'mIvBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // R.id.listview is the history list and is stored in mLogListview; search results use
    // R.id.slistview.
    view = finder.findRequiredView(source, R.id.listview, "field 'mLogListview'");
    target.mLogListview = finder.castView(view, R.id.listview, "field 'mLogListview'");
    view = finder.findRequiredView(source, R.id.edtSearchContent, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edtSearchContent, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.tvSearchTip, "field 'mTvSearchTip'");
    target.mTvSearchTip = finder.castView(view, R.id.tvSearchTip, "field 'mTvSearchTip'");
    view = finder.findRequiredView(source, R.id.ll_logsearch, "field 'mLlLogsearch'");
    target.mLlLogsearch = finder.castView(view, R.id.ll_logsearch, "field 'mLlLogsearch'");
    view = finder.findRequiredView(source, R.id.slistview, "field 'mSlistview'");
    target.mSlistview = finder.castView(view, R.id.slistview, "field 'mSlistview'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.searchEmptyView, "field 'mSearchEmptyView'");
    target.mSearchEmptyView = finder.castView(view, R.id.searchEmptyView, "field 'mSearchEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the back view.
    target.mIvBack = null;
    target.mLogListview = null;
    target.mEditText = null;
    target.mTvSearchTip = null;
    target.mLlLogsearch = null;
    target.mSlistview = null;
    target.mLlSearch = null;
    target.mSearchEmptyView = null;
  }
}
