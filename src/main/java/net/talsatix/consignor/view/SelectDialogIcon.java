/*
 * Shows a dialog with an icon, a message, and cancel and confirm buttons, and reports which button
 * was pressed through a ButtonListener. The constructor fills the message and calls show() itself,
 * so the dialog is on screen once constructed. Each button calls its listener method first and
 * then dismisses the dialog.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.utils.FormatUtils;

public class SelectDialogIcon extends BaseDialog {

    @Bind(R.id.ivTitle)
    ImageView mTvTitle;
    @Bind(R.id.tvMsg)
    TextView mTvMsg;
    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;

    //接口回调
    ButtonListener  listener;

    public SelectDialogIcon(Context context, String msg, ButtonListener listener) {
        super(context);
        // A blank message leaves the message view as the layout defines it. No title text is set,
        // because the title view here is an image.
        if (!FormatUtils.isBlank(msg)) {
            mTvMsg.setText(msg);
        }
        this.listener = listener;

        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_icon;
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Unlike SelectDialogBig, cancel here reports to the listener. With a null
                // listener the dialog just dismisses.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ButtonListener {
        void onConfirm(); //点击确定按钮回调
        void onCancel(); //点击取消按钮回调
    }
}
