/*
 * Stores the bank list view in mLvBankList and sends debounced clicks on tv_call to onViewClicked.
 * tv_call is looked up only for its listener and is not kept in a field, so unbind clears
 * mLvBankList alone.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class BigRechargeActivity$$ViewBinder<T extends BigRechargeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_bank_list, "field 'mLvBankList'");
    target.mLvBankList = finder.castView(view, R.id.lv_bank_list, "field 'mLvBankList'");
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLvBankList = null;
  }
}
