/*
 * Wires the verify dialog's views. bind looks up the verify button, the cancel icon and the
 * content text by id, stores them in the dialog's fields, and routes verify-button clicks to
 * onClick. unbind clears those same three fields.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class VerifyIdentityDialog$$ViewBinder<T extends VerifyIdentityDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // dialog layout must contain all three views.
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerify' and method 'onClick'");
    target.mBtnVerify = finder.castView(view, R.id.btn_verify, "field 'mBtnVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel'");
    target.mIvCancel = finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
    view = finder.findRequiredView(source, R.id.dialog_verify_tv_content, "field 'mDialogVerifyTvContent'");
    target.mDialogVerifyTvContent = finder.castView(view, R.id.dialog_verify_tv_content, "field 'mDialogVerifyTvContent'");
  }

  @Override public void unbind(T target) {
    target.mBtnVerify = null;
    target.mIvCancel = null;
    target.mDialogVerifyTvContent = null;
  }
}
