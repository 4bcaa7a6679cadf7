/*
 * Looks up each annotated view of an InvoiceDetailActivity by resource id, casts it into the
 * matching field, and hooks the waybill row and pay-tax button to the activity's onViewClicked.
 * Every lookup is a required one, so bind only succeeds once the inflated layout contains all nine
 * ids. unbind clears the same nine fields so the activity stops holding the views.
 */
package invoice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error raised when the id is missing or the
        // view cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.kvv_apply_no, "field 'mKvvApplyNo'");
        target.mKvvApplyNo = finder.castView(view, R.id.kvv_apply_no, "field 'mKvvApplyNo'");
        view = finder.findRequiredView(source, R.id.kvv_apply_date, "field 'mKvvApplyDate'");
        target.mKvvApplyDate = finder.castView(view, R.id.kvv_apply_date, "field 'mKvvApplyDate'");
        view = finder.findRequiredView(source, R.id.kvv_invoice_amount_tax, "field 'mKvvInvoiceAmountTax'");
        target.mKvvInvoiceAmountTax = finder.castView(view, R.id.kvv_invoice_amount_tax, "field 'mKvvInvoiceAmountTax'");
        view = finder.findRequiredView(source, R.id.kvv_tax_amount, "field 'mKvvTaxAmount'");
        target.mKvvTaxAmount = finder.castView(view, R.id.kvv_tax_amount, "field 'mKvvTaxAmount'");
        view = finder.findRequiredView(source, R.id.kvv_invoice_num, "field 'mKvvInvoiceNum'");
        target.mKvvInvoiceNum = finder.castView(view, R.id.kvv_invoice_num, "field 'mKvvInvoiceNum'");
        view = finder.findRequiredView(source, R.id.kvv_not_invoice_num, "field 'mKvvNotInvoiceNum'");
        target.mKvvNotInvoiceNum = finder.castView(view, R.id.kvv_not_invoice_num, "field 'mKvvNotInvoiceNum'");
        // This view both fills a field and receives a click handler, so its description names both
        // for the error message.
        view = finder.findRequiredView(source, R.id.kvv_contains_waybill, "field 'mKvvContainsWaybill' and method 'onViewClicked'");
        target.mKvvContainsWaybill = finder.castView(view, R.id.kvv_contains_waybill, "field 'mKvvContainsWaybill'");
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can tell the two sources apart by
                // id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnPayTax, "field 'mBtnPayTax' and method 'onViewClicked'");
        target.mBtnPayTax = finder.castView(view, R.id.btnPayTax, "field 'mBtnPayTax'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind stay attached to the
        // views.
        target.mTvStatus = null;
        target.mKvvApplyNo = null;
        target.mKvvApplyDate = null;
        target.mKvvInvoiceAmountTax = null;
        target.mKvvTaxAmount = null;
        target.mKvvInvoiceNum = null;
        target.mKvvNotInvoiceNum = null;
        target.mKvvContainsWaybill = null;
        target.mBtnPayTax = null;
    }
}
