/*
 * Connects CameraAccreditActivity to its layout. Both tab labels are stored and send debounced
 * clicks to onViewClicked along with the tapped view, so one handler can tell them apart by id.
 * The tab container, indicator bar and view pager are stored as fields, and unbind clears all
 * five.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CameraAccreditActivity$$ViewBinder<T extends CameraAccreditActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClicked'");
    target.mTvTab1 = finder.castView(view, R.id.tv_tab_1, "field 'mTvTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's single handler serve both tabs.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = finder.castView(view, R.id.tv_tab_2, "field 'mTvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLlTabContainer'");
    target.mLlTabContainer = finder.castView(view, R.id.ll_tab_container, "field 'mLlTabContainer'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // mIndicator is typed as a plain View, so the found view is stored without castView.
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.nvp_records, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.nvp_records, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mLlTabContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
