/*
 * Connects an InvoiceListHolder to its row view. bind looks up ten views by resource id and casts
 * each into the matching holder field. It also gives both buttons click listeners that call the
 * holder's onViewClicked with the clicked view. unbind sets the same ten fields back to null. The
 * holder's own bind and click code read these fields, so this binding has to run on the row before
 * the holder is given data.
 */
package invoice.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InvoiceListHolder$$ViewBinder<T extends InvoiceListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder against source. findRequiredView treats an absent id as an
   * error and uses the quoted text to name what could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_money_tips, "field 'mTvMoneyTips'");
    target.mTvMoneyTips = finder.castView(view, R.id.tv_money_tips, "field 'mTvMoneyTips'");
    view = finder.findRequiredView(source, R.id.tv_invoice_amount_tax, "field 'mTvInvoiceAmountTax'");
    target.mTvInvoiceAmountTax = finder.castView(view, R.id.tv_invoice_amount_tax, "field 'mTvInvoiceAmountTax'");
    view = finder.findRequiredView(source, R.id.tv_tax_amount, "field 'mTvTaxAmount'");
    target.mTvTaxAmount = finder.castView(view, R.id.tv_tax_amount, "field 'mTvTaxAmount'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = finder.castView(view, R.id.btn_left, "field 'mBtnLeft'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = finder.castView(view, R.id.btn_right, "field 'mBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBtnContainer, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.castView(view, R.id.llBtnContainer, "field 'mLlBtnContainer'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mTvWaybillNum = null;
    target.mTvMoneyTips = null;
    target.mTvInvoiceAmountTax = null;
    target.mTvTaxAmount = null;
    target.mTvApplyDate = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mLlBtnContainer = null;
  }
}
