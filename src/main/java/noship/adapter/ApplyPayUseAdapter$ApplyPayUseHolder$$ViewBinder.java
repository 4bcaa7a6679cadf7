/*
 * Binds an ApplyPayUseHolder to its row view by finding the required rb_use view in the source,
 * casting it and storing it in mRbUse. unbind clears that reference again so the holder stops
 * holding the view.
 */
package noship.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ApplyPayUseAdapter$ApplyPayUseHolder$$ViewBinder<T extends ApplyPayUseAdapter.ApplyPayUseHolder> implements ButterKnife.ViewBinder<T> {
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
