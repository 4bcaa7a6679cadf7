/*
 * Dialog for entering a picture verification code. The constructor wires the code input so a
 * completed entry goes to OnVerifyCodeListener.onComplete, loads the signed image, and shows
 * itself at once. show always empties the input first, and dismiss hides the keyboard, so each
 * opening starts blank. The retry icon clears the input and calls onClearHistory, but it does not
 * reload the image itself.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.KeyboardUtils;

public class PicVerifyCodeDialog extends BaseDialog {
    @Bind(R.id.ivCancel) ImageView mIvCancel;
    @Bind(R.id.ivPicVerifyCode) ImageView mIvPicVerifyCode;
    @Bind(R.id.ivRetryGetPicVerifyCode) ImageView mIvRetryGetPicVerifyCode;
    @Bind(R.id.pil_verify_code) PasswordInputLayout mPasswordInputLayout;


    OnVerifyCodeListener listener;

    /**
     * mPasswordInputLayout is read here, so the views must already be bound when the super
     * constructor returns. Otherwise the next line throws.
     */
    public PicVerifyCodeDialog(Context context, OnVerifyCodeListener listener) {
        super(context, R.style.InputMethodDialogStyle);
        this.listener = listener;
        mPasswordInputLayout.setInputCompleteListener(new PasswordInputLayout.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String psw) {
                // The listener field is read on each completion. If null was passed to the
                // constructor, this call throws.
                PicVerifyCodeDialog.this.listener.onComplete(psw);
            }
        });
        loadPicVerifyCode();
        setCanceledOnTouchOutside(false);
        // Building the dialog also shows it, so callers do not call show themselves.
        show();
    }

    @Override
    public void show() {
        clearInput();
        super.show();
    }

    public void clearInput() {
        mPasswordInputLayout.clear();
    }

    public void loadPicVerifyCode() {
        // Each call requests a new image from the public/picverify path, signed by UrlSigner with
        // no extra params.
        ImageLoader.loadImage(UrlSigner.signUrlWithParams("public/picverify", null), mIvPicVerifyCode);
    }

    @OnClick({R.id.ivCancel, R.id.ivRetryGetPicVerifyCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                clearInput();
                dismiss();
                break;
            case R.id.ivRetryGetPicVerifyCode:

                clearInput();
                // The image is not reloaded here; a new picture appears only if the listener calls
                // loadPicVerifyCode.
                listener.onClearHistory();
                break;
        }
    }

    public interface OnVerifyCodeListener {

        public void onComplete(String psw);

        public void onClearHistory();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss and uses the input field as the view whose window token hides
        // the keyboard.
        KeyboardUtils.hideKeyboard(mPasswordInputLayout);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_pic_verifycode;
    }

}
