/*
 * Assigns the checkbox and the two text views of an AppointFreighterHolder from the inflated row
 * by id, casting each to its field's type, and nulls them on unbind. The holder's bind relies on
 * these fields being set first, and an absent id fails with the quoted field name.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class AppointFreighterHolder$$ViewBinder<T extends noship.holder.AppointFreighterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'");
    target.mCheckboxForce = finder.castView(view, R.id.checkbox_force, "field 'mCheckboxForce'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
  }

  /**
   * Clears the three references so the released row view isn't retained by the holder.
   */
  @Override public void unbind(T target) {
    target.mCheckboxForce = null;
    target.mTvCarrier = null;
    target.mTvCarryShip = null;
  }
}
