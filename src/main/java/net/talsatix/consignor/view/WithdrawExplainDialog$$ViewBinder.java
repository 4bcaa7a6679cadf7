/*
 * Hooks clicks on the acknowledgement text to the dialog's onViewClicked. No view is stored in a
 * field, so unbind has nothing to clear.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WithdrawExplainDialog$$ViewBinder<T extends WithdrawExplainDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks tv_btn_know.
    view = finder.findRequiredView(source, R.id.tv_btn_know, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
