/*
 * ButterKnife binder for ThrApplyInvoiceTaxHolder: bind finds the two required text views by id
 * and stores them in the holder's fields, and unbind sets both back to null.
 */
package ixvedor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrApplyInvoiceTaxHolder$$ViewBinder<T extends ThrApplyInvoiceTaxHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_tax_type, "field 'mTvTaxType'");
    target.mTvTaxType = finder.<TextView>castView(view, R.id.tv_tax_type, "field 'mTvTaxType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTaxType = null;
    target.mTvMoney = null;
  }
}
