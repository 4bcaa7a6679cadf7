/*
 * Wires the ship recommendation screen's views into ShipRecommendActivity: the local and around
 * tab labels, their badges and row containers, the tab container, the indicator bar, the pager and
 * the new-ship banner. The two tab rows and the banner each get a click listener that forwards to
 * the activity's single onClick, which tells them apart by view id. unbind nulls every field that
 * bind set. Any missing view makes bind fail with a message naming the field.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.NoScrollViewPager;

public class ShipRecommendActivity$$ViewBinder<T extends ShipRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTabLocal, "field 'mTvTabLocal'");
    target.mTvTabLocal = finder.castView(view, R.id.tvTabLocal, "field 'mTvTabLocal'");
    view = finder.findRequiredView(source, R.id.tvTabLocalBadge, "field 'mTvTabLocalBadge'");
    target.mTvTabLocalBadge = finder.castView(view, R.id.tvTabLocalBadge, "field 'mTvTabLocalBadge'");
    // The failure message names both the field and onClick because this view serves as both.
    view = finder.findRequiredView(source, R.id.rlTabLocal, "field 'mRlTabLocal' and method 'onClick'");
    target.mRlTabLocal = finder.castView(view, R.id.rlTabLocal, "field 'mRlTabLocal'");
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to onClick, so a
    // quick double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTabAround, "field 'mTvTabAround'");
    target.mTvTabAround = finder.castView(view, R.id.tvTabAround, "field 'mTvTabAround'");
    view = finder.findRequiredView(source, R.id.tvTabAroundBadge, "field 'mTvTabAroundBadge'");
    target.mTvTabAroundBadge = finder.castView(view, R.id.tvTabAroundBadge, "field 'mTvTabAroundBadge'");
    view = finder.findRequiredView(source, R.id.rlTabAround, "field 'mRlTabAround' and method 'onClick'");
    target.mRlTabAround = finder.castView(view, R.id.rlTabAround, "field 'mRlTabAround'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLlTabContainer'");
    target.mLlTabContainer = finder.castView(view, R.id.ll_tab_container, "field 'mLlTabContainer'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // The indicator is stored as a plain View, so no cast is needed.
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.flShipRecommend, "field 'mFlShipRecommend'");
    target.mFlShipRecommend = finder.castView(view, R.id.flShipRecommend, "field 'mFlShipRecommend'");
    view = finder.findRequiredView(source, R.id.tvNewMsg, "field 'mTvNewMsg' and method 'onClick'");
    target.mTvNewMsg = finder.castView(view, R.id.tvNewMsg, "field 'mTvNewMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTabLocal = null;
    target.mTvTabLocalBadge = null;
    target.mRlTabLocal = null;
    target.mTvTabAround = null;
    target.mTvTabAroundBadge = null;
    target.mRlTabAround = null;
    target.mLlTabContainer = null;
    target.mIndicator = null;
    target.mFlShipRecommend = null;
    target.mTvNewMsg = null;
  }
}
