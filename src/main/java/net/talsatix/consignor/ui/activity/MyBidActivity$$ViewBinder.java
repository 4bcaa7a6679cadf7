/*
 * Finds the five views of the bid screen in the source, casts most of them and stores them on the
 * activity, so its bound fields are set before use; unbind nulls each again. Both tab labels get a
 * debounced click listener that forwards the clicked view to onViewClicked, which tells the tabs
 * apart by id.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.NoScrollViewPager;

public class MyBidActivity$$ViewBinder<T extends MyBidActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClicked'");
    target.mTvTab1 = finder.castView(view, R.id.tv_tab_1, "field 'mTvTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = finder.castView(view, R.id.tv_tab_2, "field 'mTvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLlTabContainer'");
    target.mLlTabContainer = finder.castView(view, R.id.ll_tab_container, "field 'mLlTabContainer'");
    // The indicator is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.nvp_pagers, "field 'mNvpPagers'");
    target.mNvpPagers = finder.castView(view, R.id.nvp_pagers, "field 'mNvpPagers'");
  }

  /**
   * Releases the view references; after this call the fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mLlTabContainer = null;
    target.mIndicator = null;
    target.mNvpPagers = null;
  }
}
