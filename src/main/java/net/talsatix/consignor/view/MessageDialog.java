/*
 * One-button alert that fills in the title, content and button text and shows itself at
 * construction; the OK button notifies an optional listener and then dismisses.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class MessageDialog extends BaseDialog {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.btnOk)
    Button mBtnOk;

    OnOkClickListener okClickListener;

    public MessageDialog(Context context, String title, String content, String ok) {
        super(context);
        // The views must already be bound by the BaseDialog constructor.
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnOk.setText(ok);
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @OnClick(R.id.btnOk)
    public void onClick() {
        if (okClickListener != null) {
            okClickListener.onOkClick();
        }
        dismiss();
    }

    /**
     * The dialog is already showing once constructed, so set the listener right after
     * construction; with none set, OK only dismisses.
     */
    public void setOnOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
