/*
 * Binds the checkbox and two text views of a carrier row into a SearchCarrierHolder by resource id
 * and nulls them in unbind. No click listener is attached here; the checkbox state is set by the
 * holder's bind.
 */
package invoice.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class SearchCarrierHolder$$ViewBinder<T extends SearchCarrierHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'");
    target.mCheckboxForce = finder.castView(view, R.id.checkbox_force, "field 'mCheckboxForce'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
  }

  @Override public void unbind(T target) {
    target.mCheckboxForce = null;
    target.mTvCarrier = null;
    target.mTvCarryShip = null;
  }
}
