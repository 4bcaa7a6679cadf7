/*
 * Binds MainActivity's fragment container and bottom bar into its fields by id and nulls them on
 * unbind. Both views are required, so a layout lacking either id fails at bind time and names the
 * field.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.MyBottomBar.BottomBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainActivity_container, "field 'mMainActivityContainer'");
    target.mMainActivityContainer = finder.castView(view, R.id.mainActivity_container, "field 'mMainActivityContainer'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottomBar, "field 'mBottomBar'");
  }

  @Override
  public void unbind(T target) {
    target.mMainActivityContainer = null;
    target.mBottomBar = null;
  }
}
