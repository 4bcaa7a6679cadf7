/*
 * Fills the dialog's four view fields from its content. Clicks on the cancel and retry icons go to
 * the dialog's onClick; the picture view and the code input get no listener here. This must run
 * before the dialog's constructor body reads mPasswordInputLayout. unbind nulls all four fields.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class PicVerifyCodeDialog$$ViewBinder<T extends net.talsatix.consignor.view.PicVerifyCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Lookup only, with no click handler, because the image is only displayed.
    view = finder.findRequiredView(source, R.id.ivPicVerifyCode, "field 'mIvPicVerifyCode'");
    target.mIvPicVerifyCode = finder.castView(view, R.id.ivPicVerifyCode, "field 'mIvPicVerifyCode'");
    view = finder.findRequiredView(source, R.id.ivRetryGetPicVerifyCode, "field 'mIvRetryGetPicVerifyCode' and method 'onClick'");
    target.mIvRetryGetPicVerifyCode = finder.castView(view, R.id.ivRetryGetPicVerifyCode, "field 'mIvRetryGetPicVerifyCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // castView fails at bind time if pil_verify_code is not a PasswordInputLayout. It does not
    // surface as a later ClassCastException.
    view = finder.findRequiredView(source, R.id.pil_verify_code, "field 'mPasswordInputLayout'");
    target.mPasswordInputLayout = finder.castView(view, R.id.pil_verify_code, "field 'mPasswordInputLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIvCancel = null;
    target.mIvPicVerifyCode = null;
    target.mIvRetryGetPicVerifyCode = null;
    target.mPasswordInputLayout = null;
  }
}
