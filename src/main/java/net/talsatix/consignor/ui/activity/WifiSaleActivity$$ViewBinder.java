/*
 * Connects WifiSaleActivity to its inflated layout. bind looks up each view by resource ID through
 * the ButterKnife finder, casts it to the target field's type and assigns it. It also attaches
 * debounced click listeners that all forward to the activity's single onViewClicked handler, which
 * tells the views apart by ID. Ten fields are filled and seven views get a listener. unbind later
 * clears those same ten fields, so bind must run before the activity touches them.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * The type bound T ties the binder to WifiSaleActivity or a subclass, so the package-private
 * fields it writes are reachable from this package.
 */
public class WifiSaleActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.WifiSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field when the ID is absent from the
    // source. A layout that drops any of these IDs therefore fails during binding instead of
    // leaving a null field for later code to trip over.
    view = finder.findRequiredView(source, R.id.cv_banner, "field 'mCvBanner'");
    target.mCvBanner = finder.castView(view, R.id.cv_banner, "field 'mCvBanner'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
    target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_receiver_phone, "field 'mEdtReceiverPhone'");
    target.mEdtReceiverPhone = finder.castView(view, R.id.edt_receiver_phone, "field 'mEdtReceiverPhone'");
    view = finder.findRequiredView(source, R.id.ll_idcard, "field 'mLlIdcard'");
    target.mLlIdcard = finder.castView(view, R.id.ll_idcard, "field 'mLlIdcard'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'mEdtAddress'");
    target.mEdtAddress = finder.castView(view, R.id.edt_address, "field 'mEdtAddress'");
    view = finder.findRequiredView(source, R.id.cb_accept, "field 'mCbAccept'");
    target.mCbAccept = finder.castView(view, R.id.cb_accept, "field 'mCbAccept'");
    // tv_clause is both stored in a field and given a listener, so its description names both the
    // field and the method for the error message.
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'mTvClause' and method 'onViewClicked'");
    target.mTvClause = finder.castView(view, R.id.tv_clause, "field 'mTvClause'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap on a button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'onViewClicked'");
    target.mIvSub = finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'mTvBuyNum'");
    target.mTvBuyNum = finder.castView(view, R.id.tv_buy_num, "field 'mTvBuyNum'");
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'mIvPlus' and method 'onViewClicked'");
    target.mIvPlus = finder.castView(view, R.id.iv_plus, "field 'mIvPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // btn_commit and the three views after it have no field; they are looked up only to attach the
    // listener, so the activity keeps no reference to them.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charges_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pkg_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten fields are cleared. The listeners attached in bind stay on their views and
    // still reference the target through these inner classes.
    target.mCvBanner = null;
    target.mEdtName = null;
    target.mEdtReceiverPhone = null;
    target.mLlIdcard = null;
    target.mEdtAddress = null;
    target.mCbAccept = null;
    target.mTvClause = null;
    target.mIvSub = null;
    target.mTvBuyNum = null;
    target.mIvPlus = null;
  }
}
