/*
 * Binds ListDialog's title and list views to their fields and sends clicks on the commit and close
 * buttons to onViewClicked. findRequiredView fails with the given description when a view is
 * missing.
 */
package noship.view;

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
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a double tap does not commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLvSelect = null;
  }
}
