/*
 * ButterKnife binder for ThrHomeHolder. bind finds each view by id, casts it and stores it in the
 * holder's fields, and unbind sets those fields back to null. The commit button also receives a
 * debouncing listener that calls the holder's onViewClicked, matching its @OnClick. A layout
 * lacking any of these ids makes findRequiredView throw, so the holder's @Bind ids and the item
 * layout must match.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrHomeHolder$$ViewBinder<T extends ThrHomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_id, "field 'mTvApplyId'");
    target.mTvApplyId = finder.<TextView>castView(view, R.id.tv_apply_id, "field 'mTvApplyId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.<TextView>castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    target.mTvInvoiceMoney = finder.<TextView>castView(view, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApplyTime = finder.<TextView>castView(view, R.id.tv_apply_time, "field 'mTvApplyTime'");
    // The description names both the field and the click method, so a lookup failure reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.<TextView>castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // Debouncing ignores a second click while the first is still pending, so one tap does not
    // start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The commit button's click listener stays attached; only the field references are cleared.
    target.mTvApplyId = null;
    target.mTvStatus = null;
    target.mTvInvoiceMoney = null;
    target.mTvApplyTime = null;
    target.mBtnCommit = null;
  }
}
