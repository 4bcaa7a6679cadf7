/*
 * Binds the required tax-type and amount text views of a tax row to the holder by id, failing with
 * the quoted field name if either view is missing. unbind nulls both references.
 */
package nocar.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoCarTaxApplyPayHolder$$ViewBinder<T extends NoCarTaxApplyPayHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tax_type, "field 'mTvTaxType'");
    target.mTvTaxType = finder.castView(view, R.id.tv_tax_type, "field 'mTvTaxType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override public void unbind(T target) {
    target.mTvTaxType = null;
    target.mTvMoney = null;
  }
}
