/*
 * Connects SettingFragment's layout to its fields and its click handler through ButterKnife. bind
 * finds each view by id in source, casts it to the field's declared type and stores it on the
 * target. It attaches a debouncing click listener that forwards to target.onClick for eleven ids.
 * unbind nulls the fifteen view fields again, so any fragment code running after it must check for
 * null.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import net.talsatix.consignor.R;

public class SettingFragment$$ViewBinder<T extends net.talsatix.consignor.ui.fragment.SettingFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Needs the inflated layout as source, because every id is searched there. SettingFragment
   * reaches this method through ButterKnife.bind(this, view), which it calls right after
   * inflating.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView likewise fails when the found view is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ivHeadIcon, "field 'mIvHeadIcon'");
    target.mIvHeadIcon = finder.castView(view, R.id.ivHeadIcon, "field 'mIvHeadIcon'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tvUserName, "field 'mTvUserName'");
    // A view that is both a field and a click target is stored first and then given its listener,
    // so the same view object serves both roles.
    view = finder.findRequiredView(source, R.id.llUserInfo, "field 'mLlUserInfo' and method 'onClick'");
    target.mLlUserInfo = finder.castView(view, R.id.llUserInfo, "field 'mLlUserInfo'");
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap starts one activity rather than two. Every listener calls the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyWaybill, "field 'mLlMyWaybill' and method 'onClick'");
    target.mLlMyWaybill = finder.castView(view, R.id.llMyWaybill, "field 'mLlMyWaybill'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_idverify_icon, "field 'mIvIdverifyIcon'");
    target.mIvIdverifyIcon = finder.castView(view, R.id.iv_idverify_icon, "field 'mIvIdverifyIcon'");
    view = finder.findRequiredView(source, R.id.llVerify, "field 'mLlVerify' and method 'onClick'");
    target.mLlVerify = finder.castView(view, R.id.llVerify, "field 'mLlVerify'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyComplain, "field 'mLlMyComplain' and method 'onClick'");
    target.mLlMyComplain = finder.castView(view, R.id.llMyComplain, "field 'mLlMyComplain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyFeedback, "field 'mLlMyFeedback' and method 'onClick'");
    target.mLlMyFeedback = finder.castView(view, R.id.llMyFeedback, "field 'mLlMyFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.svMyScroll, "field 'mSvMyScroll'");
    target.mSvMyScroll = finder.castView(view, R.id.svMyScroll, "field 'mSvMyScroll'");
    view = finder.findRequiredView(source, R.id.verify, "field 'vVerify'");
    // vVerify and mWaybillDivider are declared as plain View, so they are stored without castView.
    target.vVerify = view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    target.mSwiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.waybill_divider, "field 'mWaybillDivider'");
    target.mWaybillDivider = view;
    view = finder.findRequiredView(source, R.id.tvShipOrCar, "field 'mTvShipOrCar'");
    target.mTvShipOrCar = finder.castView(view, R.id.tvShipOrCar, "field 'mTvShipOrCar'");
    view = finder.findRequiredView(source, R.id.bubbleMsgNum, "field 'mBubbleNum'");
    target.mBubbleNum = finder.castView(view, R.id.bubbleMsgNum, "field 'mBubbleNum'");
    // From here on, the views get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.llMywallet, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llMyMsgNum, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_invite_friend, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llSysSetting, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llContactService, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llSwitch, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and go away with the view tree.
   * SettingFragment's null checks on mTvUserName and mSwiperefreshlayout cover calls that arrive
   * after this.
   */
  @Override public void unbind(T target) {
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mLlUserInfo = null;
    target.mLlMyWaybill = null;
    target.mIvIdverifyIcon = null;
    target.mLlVerify = null;
    target.mLlMyComplain = null;
    target.mLlMyFeedback = null;
    target.mSvMyScroll = null;
    target.vVerify = null;
    target.mSwiperefreshlayout = null;
    target.mTvVersion = null;
    target.mWaybillDivider = null;
    target.mTvShipOrCar = null;
    target.mBubbleNum = null;
  }
}
