/*
 * Binds the title, message, both buttons and the divider into SelectDialog's fields. Only the
 * cancel and confirm buttons get click listeners, and both go to the dialog's single onClick,
 * which tells them apart by id. unbind clears all five fields.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class SelectDialog$$ViewBinder<T extends net.talsatix.consignor.view.SelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title and message are lookups only. A layout missing either id throws here.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tvMsg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mDevide stays an uncast View because the dialog only changes its visibility.
    view = finder.findRequiredView(source, R.id.devide, "field 'mDevide'");
    target.mDevide = view;
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mDevide = null;
  }
}
