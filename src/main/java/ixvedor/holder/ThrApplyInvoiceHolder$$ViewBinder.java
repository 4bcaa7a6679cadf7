/*
 * ButterKnife binder for ThrApplyInvoiceHolder. bind finds each view by id in the source, casts it
 * to the field's widget type and stores it in the holder's package-visible fields, and unbind sets
 * those fields back to null. The check box also receives a click listener that calls the holder's
 * onViewClicked, matching its @OnClick. findRequiredView fails when an id is absent from the
 * inflated layout, so the layout and the holder's @Bind ids must agree.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrApplyInvoiceHolder$$ViewBinder<T extends ThrApplyInvoiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_id, "field 'mTvApplyId'");
    target.mTvApplyId = finder.<TextView>castView(view, R.id.tv_apply_id, "field 'mTvApplyId'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.<TextView>castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.<TextView>castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    target.mTvInvoiceMoney = finder.<TextView>castView(view, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.<TextView>castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.<TextView>castView(view, R.id.tv_id, "field 'mTvId'");
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this view.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck' and method 'onViewClicked'");
    target.mCbCheck = finder.<CheckBox>castView(view, R.id.cb_check, "field 'mCbCheck'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, which keeps the selection from toggling twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields; the listener set in bind stays attached to the check box
    // view.
    target.mTvApplyId = null;
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvInvoiceMoney = null;
    target.mTvEnd = null;
    target.mTvId = null;
    target.mCbCheck = null;
  }
}
