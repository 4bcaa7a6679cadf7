/*
 * Binds the tax-payment screen's four key/value rows, button container and tips text into the
 * activity's fields. It also attaches click listeners to the left and right buttons. Both buttons
 * forward to the same onViewClicked method, which tells them apart by view id.
 */
package invoice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

public class PayTaxActivity$$ViewBinder<T extends PayTaxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails binding when the id is missing from the layout; the quoted
        // field name is what that error message reports.
        target.mKvvApplyNo = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_apply_no, "field 'mKvvApplyNo'"), R.id.kvv_apply_no, "field 'mKvvApplyNo'");
        target.mKvvApplyDate = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_apply_date, "field 'mKvvApplyDate'"), R.id.kvv_apply_date, "field 'mKvvApplyDate'");
        target.mKvvInvoiceAmountTax = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_invoice_amount_tax, "field 'mKvvInvoiceAmountTax'"), R.id.kvv_invoice_amount_tax, "field 'mKvvInvoiceAmountTax'");
        target.mKvvTaxAmount = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_tax_amount, "field 'mKvvTaxAmount'"), R.id.kvv_tax_amount, "field 'mKvvTaxAmount'");
        target.mLlBtnContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBtnContainer, "field 'mLlBtnContainer'"), R.id.llBtnContainer, "field 'mLlBtnContainer'");
        target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
        View view;
        // The buttons are only looked up to attach listeners, so they get no field. The local view
        // variable is reused for both lookups.
        view = (View) finder.findRequiredView(source, R.id.btnLeft, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a further click that arrives right after one it has just
        // handled, which keeps a quick double tap from starting two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mKvvApplyNo = null;
        target.mKvvApplyDate = null;
        target.mKvvInvoiceAmountTax = null;
        target.mKvvTaxAmount = null;
        target.mLlBtnContainer = null;
        target.mTvTips = null;
    }
}
