/*
 * Shows a one-button tip dialog with a title and message, and tells an optional DismissListener
 * when the confirm button closes it. Unlike the other dialogs here, its constructor does not call
 * show() itself.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class TipVerticalAlertDialog extends BaseDialog {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_msg)
    TextView mTvMsg;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;

    //接口回调
    DismissListener listener;

    public TipVerticalAlertDialog(Context context, String title, String msg) {
        super(context);
        mTvTitle.setText(title);
        mTvMsg.setText(msg);
    }

    /**
     * This takes a DismissListener, not the platform's OnDismissListener, so it overloads
     * Dialog.setOnDismissListener. The listener fires only from the confirm button.
     */
    public void setOnDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip_verticaldialog;
    }

    @OnClick(R.id.tvConfirm)
    public void onClick() {
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
