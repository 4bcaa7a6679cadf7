/*
 * Binds the three required views of a carrier row to the holder's checkbox and two text fields by
 * id. Each lookup fails with the quoted field name if the view is absent, and unbind nulls all
 * three references so the holder no longer keeps the views.
 */
package nocar.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class AppointCarrierHolder$$ViewBinder<T extends AppointCarrierHolder> implements ButterKnife.ViewBinder<T> {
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
