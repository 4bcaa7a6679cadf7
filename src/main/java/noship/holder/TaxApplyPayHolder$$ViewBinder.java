/*
 * Wires a TaxApplyPayHolder to its row views: bind looks up the tax-type and amount text views by
 * id and stores them in the holder's fields, and unbind clears both fields again.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class TaxApplyPayHolder$$ViewBinder<T extends TaxApplyPayHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted string names
        // the field in that error, so a layout without this view fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_tax_type, "field 'mTvTaxType'");
        target.mTvTaxType = finder.castView(view, R.id.tv_tax_type, "field 'mTvTaxType'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTaxType = null;
        target.mTvMoney = null;
    }
}
