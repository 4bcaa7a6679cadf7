/*
 * Binds ManagementFeePayActivity's four view fields by id from the given source and hooks the
 * commit button to the activity's onViewClicked, while unbind clears the same four fields. Each
 * lookup uses findRequiredView, so a missing id makes binding fail with the quoted field
 * description in the error message.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ManagementFeePayActivity$$ViewBinder<T extends ManagementFeePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'mCbCheckAll'");
    target.mCbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'mCbCheckAll'");
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'mTvSumMoney'");
    target.mTvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'mTvSumMoney'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mCbCheckAll = null;
    target.mTvSumMoney = null;
    target.mBtnCommit = null;
  }
}
