/*
 * Binds one row of ListDialog, its checkbox and three text lines, to the fields of a
 * ListSelectHolder. Every view is required: a row layout missing one of these ids fails the bind
 * and names the field.
 */
package noship.view;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ListDialog$ListSelectHolder$$ViewBinder<T extends ListDialog.ListSelectHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'");
    target.mCheckboxForce = finder.castView(view, R.id.checkbox_force, "field 'mCheckboxForce'");
    view = finder.findRequiredView(source, R.id.tv_sub1, "field 'mTvSub1'");
    target.mTvSub1 = finder.castView(view, R.id.tv_sub1, "field 'mTvSub1'");
    view = finder.findRequiredView(source, R.id.tv_sub2, "field 'mTvSub2'");
    target.mTvSub2 = finder.castView(view, R.id.tv_sub2, "field 'mTvSub2'");
    view = finder.findRequiredView(source, R.id.tv_sub3, "field 'mTvSub3'");
    target.mTvSub3 = finder.castView(view, R.id.tv_sub3, "field 'mTvSub3'");
  }

  /**
   * Clears the four fields so the holder keeps no reference to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mCheckboxForce = null;
    target.mTvSub1 = null;
    target.mTvSub2 = null;
    target.mTvSub3 = null;
  }
}
