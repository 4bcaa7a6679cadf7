/*
 * Two-button prompt with a title and a message. The three constructors chain, each adding options
 * on top of the one before. The first one already shows the dialog, so later settings are applied
 * to a dialog that is already visible. A tap on either button calls its listener if one is set and
 * then dismisses.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.utils.FormatUtils;

public class SelectDialog extends BaseDialog {

    /**
     * May be null; confirm then only dismisses.
     */
    OnConfirmClickListener confirmListener;

    /**
     * Set only by the seven-argument constructor, after show has already run. It stays null
     * otherwise, and cancel then just dismisses.
     */
    private SelectDialog.OnCancelClickListener cancelListener;

    @Bind(R.id.tvTitle) TextView mTvTitle;
    @Bind(R.id.tvMsg) TextView mTvMsg;
    @Bind(R.id.tvCancel) TextView mTvCancel;
    @Bind(R.id.tvConfirm) TextView mTvConfirm;
    @Bind(R.id.devide) View mDevide;

    public SelectDialog(Context context, String title, String message, OnConfirmClickListener listener) {
        super(context);
        // A blank title or message keeps whatever text the layout already has.
        if (!FormatUtils.isBlank(title)) {
            mTvTitle.setText(title);
        }
        if (!FormatUtils.isBlank(message)) {
            mTvMsg.setText(message);
        }
        confirmListener = listener;
        // Back presses and outside touches do not close the dialog; only the buttons do.
        setCancelable(false);
        show();
    }

    /**
     * A blank cancelText hides the cancel button, and a blank confirmText hides confirm. Either
     * one also hides the divider. For example, ("", "OK") leaves one confirm button and no
     * divider.
     */
    public SelectDialog(Context context, String title, String message, String cancelText, String confirmText, OnConfirmClickListener listener) {
        this(context, title, message, listener);
        if (!FormatUtils.isBlank(cancelText)) {
            mTvCancel.setText(cancelText);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);
        }
        if (!FormatUtils.isBlank(confirmText)) {
            mTvConfirm.setText(confirmText);
        } else {
            mTvConfirm.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);

        }
    }

    public SelectDialog(Context context, String title, String message, String cancelText, String confirmText, OnCancelClickListener cancelListener, OnConfirmClickListener confirmListener) {
        this(context, title, message, cancelText, confirmText, confirmListener);
        this.cancelListener = cancelListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_select;
    }


    /**
     * Dismisses after the callback, whether or not a listener is set.
     */
    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tvConfirm:
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        public void onConfirmClick();
    }

    public interface OnCancelClickListener {
        public void onCancelClick();
    }


}
