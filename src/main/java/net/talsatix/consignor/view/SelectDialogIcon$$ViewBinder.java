/*
 * Connects a SelectDialogIcon to its layout. Each view is found by id, cast to its field's type
 * and stored on the dialog, and both buttons are routed to its onClick. unbind nulls the four
 * fields and leaves the click listeners set.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class SelectDialogIcon$$ViewBinder<T extends SelectDialogIcon> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id ivTitle is stored in the field mTvTitle. castView fails if the layout gives
    // that id to a view that is not an ImageView.
    view = finder.findRequiredView(source, R.id.ivTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.ivTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tvMsg, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
