/*
 * Binds ten view fields of TodayShipFragment from its layout and clears them all on unbind. The
 * new-ship banner and the three tab containers each get a debounced click listener. All four
 * listeners call the fragment's single onClick, which switches on the view id. findRequiredView
 * throws if any id is missing, so the layout must define all ten.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class TodayShipFragment$$ViewBinder<T extends TodayShipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the onClick method, so a missing view
    // reports both in ButterKnife's error.
    view = finder.findRequiredView(source, R.id.tvNewMsg, "field 'mTvNewMsg' and method 'onClick'");
    target.mTvNewMsg = finder.castView(view, R.id.tvNewMsg, "field 'mTvNewMsg'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the reset posted
    // by the previous click runs. A fast double tap therefore cannot toggle a filter popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab container and the three tab text views get no listeners. Tab clicks arrive through
    // the surrounding rlTab layouts bound below.
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLlTabContainer'");
    target.mLlTabContainer = finder.castView(view, R.id.ll_tab_container, "field 'mLlTabContainer'");
    view = finder.findRequiredView(source, R.id.tvTab1, "field 'mTvTab1'");
    target.mTvTab1 = finder.castView(view, R.id.tvTab1, "field 'mTvTab1'");
    view = finder.findRequiredView(source, R.id.tvTab2, "field 'mTvTab2'");
    target.mTvTab2 = finder.castView(view, R.id.tvTab2, "field 'mTvTab2'");
    view = finder.findRequiredView(source, R.id.tvTab3, "field 'mTvTab3'");
    target.mTvTab3 = finder.castView(view, R.id.tvTab3, "field 'mTvTab3'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.rlTab1, "field 'mRlTab1' and method 'onClick'");
    target.mRlTab1 = finder.castView(view, R.id.rlTab1, "field 'mRlTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTab2, "field 'mRlTab2' and method 'onClick'");
    target.mRlTab2 = finder.castView(view, R.id.rlTab2, "field 'mRlTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTab3, "field 'mRlTab3' and method 'onClick'");
    target.mRlTab3 = finder.castView(view, R.id.rlTab3, "field 'mRlTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyview, "field 'mEmptyview'");
    target.mEmptyview = finder.castView(view, R.id.emptyview, "field 'mEmptyview'");
  }

  /**
   * After unbind, fragment methods that reach these fields run only safely where they null-check
   * them, as resetFilters, hideNewShipTip and enablePullLoad do.
   */
  @Override
  public void unbind(T target) {
    target.mTvNewMsg = null;
    target.mLlTabContainer = null;
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mTvTab3 = null;
    target.mListview = null;
    target.mRlTab1 = null;
    target.mRlTab2 = null;
    target.mRlTab3 = null;
    target.mEmptyview = null;
  }
}
