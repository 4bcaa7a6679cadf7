/*
 * Binds the six views of InvoiceContainWaybillActivity: the application number and date, the two
 * amount texts, the tab strip and the pager. bind resolves each id in the source, casts it to its
 * field's type and stores it, failing when the layout lacks one. unbind sets every field back to
 * null.
 */
package invoice.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class InvoiceContainWaybillActivity$$ViewBinder<T extends InvoiceContainWaybillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order, so the first missing id stops binding and leaves the later
        // fields unset.
        view = finder.findRequiredView(source, R.id.tv_apply_no, "field 'mTvApplyNo'");
        target.mTvApplyNo = finder.castView(view, R.id.tv_apply_no, "field 'mTvApplyNo'");
        view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
        target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
        view = finder.findRequiredView(source, R.id.tv_invoice_amount_tax, "field 'mTvInvoiceAmountTax'");
        target.mTvInvoiceAmountTax = finder.castView(view, R.id.tv_invoice_amount_tax, "field 'mTvInvoiceAmountTax'");
        view = finder.findRequiredView(source, R.id.tv_tax_amount, "field 'mTvTaxAmount'");
        target.mTvTaxAmount = finder.castView(view, R.id.tv_tax_amount, "field 'mTvTaxAmount'");
        view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
        target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
        target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    }

    /**
     * Clearing the fields drops the activity's references to the views; after unbind each of these
     * fields is null.
     */
    @Override
    public void unbind(T target) {
        target.mTvApplyNo = null;
        target.mTvApplyDate = null;
        target.mTvInvoiceAmountTax = null;
        target.mTvTaxAmount = null;
        target.mTlTab = null;
        target.mVpPager = null;
    }
}
