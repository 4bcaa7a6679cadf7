/*
 * Binds an ApplyPayeeHolder to its row view by finding the required rb_use view in the source,
 * casting it and storing it in mRbUse. unbind clears that reference so the holder no longer keeps
 * the view.
 */
package noship.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ApplyPayeeAdapter$ApplyPayeeHolder$$ViewBinder<T extends ApplyPayeeAdapter.ApplyPayeeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_use, "field 'mRbUse'");
    target.mRbUse = finder.castView(view, R.id.rb_use, "field 'mRbUse'");
  }

  @Override
  public void unbind(T target) {
    target.mRbUse = null;
  }
}
