/*
 * Wires the tab labels, tab row, indicator and pager of a TransactionRecordActivity to the views
 * found in its layout, and sends clicks on the three tab labels to the activity's onViewClicked.
 * bind must run before the activity touches any of these fields. unbind sets them back to null so
 * the target no longer holds the views.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.NoScrollViewPager;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method that needed it; the same view is then both stored and given a
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClicked'");
    target.mTvTab1 = (TextView) finder.castView(view, R.id.tv_tab_1, "field 'mTvTab1'");
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a quick
    // double tap on a tab does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = (TextView) finder.castView(view, R.id.tv_tab_2, "field 'mTvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tab_3, "field 'mTvTab3' and method 'onViewClicked'");
    target.mTvTab3 = (TextView) finder.castView(view, R.id.tv_tab_3, "field 'mTvTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLlTabContainer'");
    target.mLlTabContainer = (LinearLayout) finder.castView(view, R.id.ll_tab_container, "field 'mLlTabContainer'");
    // The indicator is kept as a plain View, so it needs no cast; the activity only resizes and
    // moves it.
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = view;
    view = (View) finder.findRequiredView(source, R.id.nvp_records, "field 'mViewPager'");
    target.mViewPager = (NoScrollViewPager) finder.castView(view, R.id.nvp_records, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mTvTab3 = null;
    target.mLlTabContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
