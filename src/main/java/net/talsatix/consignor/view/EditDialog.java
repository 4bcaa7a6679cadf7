/*
 * Shows a modal text-entry dialog with a title, a ClearEditText prefilled with a starting value,
 * and cancel and confirm buttons. The constructors fill the views and show the dialog straight
 * away. Confirm trims the input and rejects empty text or special characters with a toast;
 * otherwise it passes the text to OnTextConfirmListener and closes. Every dismiss hides the soft
 * keyboard first.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.ToastUtils;

public class EditDialog extends BaseDialog {
    OnTextConfirmListener listener;

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvMsg)
    ClearEditText mTvMsg;
    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;
    @Bind(R.id.devide)
    View mDevide;

    public EditDialog(Context context, String title, String msg, OnTextConfirmListener listener) {
        // The fields are used as soon as super returns, so the constructor relies on BaseDialog
        // having laid out getLayoutId and bound them by then.
        super(context);
        // A blank title or message leaves the layout's own text in place.
        if (!FormatUtils.isBlank(title)) {
            mTvTitle.setText(title);
        }

        if (!FormatUtils.isBlank(msg)) {
            mTvMsg.setText(msg);
        }
        // Puts the caret after the prefilled text, so typing appends to it.
        mTvMsg.setSelection(msg.length());
        this.listener = listener;
        // Not cancelable, so the back key and outside touches do not close it; only the buttons
        // do.
        setCancelable(false);
        // Shown inside the constructor, so the six-argument variant changes its buttons after the
        // dialog is already on screen.
        show();
    }

    public EditDialog(Context context, String title, String msg, String btLeftStr, String btRightStr, OnTextConfirmListener listener) {
        this(context, title, msg, listener);

        // A blank label hides that button and the divider. For example, a blank right label leaves
        // only the cancel button, with no divider beside it.
        if (!FormatUtils.isBlank(btLeftStr)) {
            mTvCancel.setText(btLeftStr);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);
        }
        if (!FormatUtils.isBlank(btRightStr)) {
            mTvConfirm.setText(btRightStr);
        } else {
            mTvConfirm.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // With no listener, confirm closes without checking the text at all.
                if (listener != null) {
                    String text = mTvMsg.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShort("摄像头名称不能为空");
                        return;
                    }
                    if (FormatUtils.hasSpecialChars(text)) {
                        ToastUtils.showShort("名称不能含有特殊字符");
                        return;
                    }
                    listener.onConfirm(text);
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // The title view is handed to KeyboardUtils so the soft keyboard is hidden before
        // super.dismiss removes the window.
        KeyboardUtils.hideKeyboard(mTvTitle);
        super.dismiss();
    }

    public interface OnTextConfirmListener {
        void onConfirm(String text);
    }
}
