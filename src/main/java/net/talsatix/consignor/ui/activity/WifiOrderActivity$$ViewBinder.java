/*
 * Finds each required view in the layout by id, casts it and stores it in the matching field of
 * the WifiOrderActivity target. It also routes taps on the number selector and the commit button
 * to the target's onViewClicked. unbind clears the stored field references.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WifiOrderActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.WifiOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_wifi_detail_time, "field 'mTvWifiDetailTime'");
    target.mTvWifiDetailTime = finder.castView(view, R.id.tv_wifi_detail_time, "field 'mTvWifiDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_iccid, "field 'mTvIccid'");
    target.mTvIccid = finder.castView(view, R.id.tv_iccid, "field 'mTvIccid'");
    view = finder.findRequiredView(source, R.id.ll_num_container, "field 'mLlNumContainer'");
    target.mLlNumContainer = finder.castView(view, R.id.ll_num_container, "field 'mLlNumContainer'");
    // The description names both the field and the method because this one view is stored and also
    // gets a click listener, and the text is what the error reports if the view is missing.
    view = finder.findRequiredView(source, R.id.kvv_select_num, "field 'mKvvSelectNum' and method 'onViewClicked'");
    target.mKvvSelectNum = finder.castView(view, R.id.kvv_select_num, "field 'mKvvSelectNum'");
    // The debouncing listener drops a second tap that arrives while an earlier one is still
    // pending, so one quick double tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is looked up only to attach the click handler, so it has no field to
    // assign or clear.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the seven fields are nulled, and the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvDetail = null;
    target.mTvTips = null;
    target.mTvWifiDetailTime = null;
    target.mTvIccid = null;
    target.mLlNumContainer = null;
    target.mKvvSelectNum = null;
  }
}
