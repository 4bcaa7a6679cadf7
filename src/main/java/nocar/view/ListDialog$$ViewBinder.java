/*
 * Connects a ListDialog to its inflated layout. bind looks up the title text view and the list
 * view by resource id and stores them in the dialog's fields. It also attaches debounced click
 * listeners to the dismiss icon and the commit button, and both listeners forward to
 * onViewClicked. unbind clears only the two view fields and leaves the listeners in place.
 */
package nocar.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.lv_select, "field 'mLvSelect'");
    target.mLvSelect = finder.castView(view, R.id.lv_select, "field 'mLvSelect'");
    // findRequiredView fails with the quoted description if the id is absent, so the dialog layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLvSelect = null;
  }
}
