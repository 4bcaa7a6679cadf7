/*
 * Wires the invoice detail layout to its activity. bind looks up each view by resource id in the
 * source, casts it to the field's type and stores it on the target. The two buttons also get a
 * debouncing click listener that forwards to the target's onViewClicked. unbind later clears the
 * same nine fields, so bind must run once the layout exists, because every lookup is required.
 */
package ixvedor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.MeasureListView;

public class ThrApplyInvoiceRecordDetailActivity$$ViewBinder<T extends ThrApplyInvoiceRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so if the layout lacks this id, bind fails with the quoted field
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    target.mTvInvoiceNum = finder.castView(view, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    view = finder.findRequiredView(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'");
    target.mTvInvoiceStatus = finder.castView(view, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'");
    view = finder.findRequiredView(source, R.id.tv_invoice_head, "field 'mTvInvoiceHead'");
    target.mTvInvoiceHead = finder.castView(view, R.id.tv_invoice_head, "field 'mTvInvoiceHead'");
    view = finder.findRequiredView(source, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    target.mTvInvoiceMoney = finder.castView(view, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_invoice_tax, "field 'mTvInvoiceTax'");
    target.mTvInvoiceTax = finder.castView(view, R.id.tv_invoice_tax, "field 'mTvInvoiceTax'");
    view = finder.findRequiredView(source, R.id.tv_invoice_date, "field 'mTvInvoiceDate'");
    target.mTvInvoiceDate = finder.castView(view, R.id.tv_invoice_date, "field 'mTvInvoiceDate'");
    view = finder.findRequiredView(source, R.id.lv_invoice_progress, "field 'mLvInvoiceProgress'");
    target.mLvInvoiceProgress = finder.castView(view, R.id.lv_invoice_progress, "field 'mLvInvoiceProgress'");
    // This button is both stored in a field and given a listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = finder.castView(view, R.id.btn_left, "field 'mBtnLeft'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not call
    // onViewClicked several times.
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
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvInvoiceNum = null;
    target.mTvInvoiceStatus = null;
    target.mTvInvoiceHead = null;
    target.mTvInvoiceMoney = null;
    target.mTvInvoiceTax = null;
    target.mTvInvoiceDate = null;
    target.mLvInvoiceProgress = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
  }
}
