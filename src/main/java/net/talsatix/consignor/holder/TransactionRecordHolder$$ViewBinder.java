/*
 * Wires the money, type, date and time text fields of a TransactionRecordHolder to their row
 * views, and clears all four on unbind.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class TransactionRecordHolder$$ViewBinder<T extends net.talsatix.consignor.holder.TransactionRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids use underscore names such as tv_money, while the fields are camel case. The quoted
    // description is what findRequiredView reports when an id is missing.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mTvTime = null;
  }
}
