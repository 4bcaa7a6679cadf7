/*
 * Binds the dynamic ship-map screen's views into the activity's fields and routes its back icon to
 * the activity. bind looks up each id under the given source, casts the view into the matching
 * field of the target, and attaches a click listener to the back icon. unbind later clears the
 * same nine fields, so bind must run before any code reads them.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WebShipDynamicActivity$$ViewBinder<T extends WebShipDynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail; the quoted
   * field or method name only labels that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtSearchContent, "field 'mEdtSearchContent'");
    target.mEdtSearchContent = finder.castView(view, R.id.edtSearchContent, "field 'mEdtSearchContent'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.searchEmptyView, "field 'mSearchEmptyView'");
    target.mSearchEmptyView = finder.castView(view, R.id.searchEmptyView, "field 'mSearchEmptyView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.ll_logsearch, "field 'mLlLogsearch'");
    target.mLlLogsearch = finder.castView(view, R.id.ll_logsearch, "field 'mLlLogsearch'");
    view = finder.findRequiredView(source, R.id.tvSearchTip, "field 'mTvSearchTip'");
    target.mTvSearchTip = finder.castView(view, R.id.tvSearchTip, "field 'mTvSearchTip'");
    view = finder.findRequiredView(source, R.id.slistview, "field 'mSlistview'");
    target.mSlistview = finder.castView(view, R.id.slistview, "field 'mSlistview'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer'");
    target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // The debouncing listener ignores a second tap that arrives before the main thread has run
    // again after the first, so a rapid double tap on the back icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are released here; the listener set on the back icon stays attached to its
   * view.
   */
  @Override public void unbind(T target) {
    target.mEdtSearchContent = null;
    target.mWebView = null;
    target.mSearchEmptyView = null;
    target.mListview = null;
    target.mLlLogsearch = null;
    target.mTvSearchTip = null;
    target.mSlistview = null;
    target.mLlSearch = null;
    target.mRlSearchContainer = null;
  }
}
