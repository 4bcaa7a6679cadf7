/*
 * Binds the withdrawal summary views to the notice dialog's fields and routes clicks on both the
 * close icon and the confirm button to onViewClicked(View), which branches on the clicked view's
 * id. Each of the four field lookups fails if its id is missing from the layout. unbind clears
 * only those four fields, because the two clickable views are never stored.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WithdrawNoticeDialog$$ViewBinder<T extends WithdrawNoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    // castView casts to the field's declared type, KeyValueView here, and fails with this
    // description if the layout view has a different type.
    target.mTvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    target.mTvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'mTvServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_actual_withdraw, "field 'mTvActualWithdraw'");
    target.mTvActualWithdraw = finder.castView(view, R.id.tv_actual_withdraw, "field 'mTvActualWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvWithdrawMoney = null;
    target.mTvServiceCharge = null;
    target.mTvActualWithdraw = null;
    target.mTvTips = null;
  }
}
