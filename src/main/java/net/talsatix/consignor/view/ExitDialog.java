/*
 * A two-button confirmation dialog built on BaseDialog, which gets its content layout from
 * getLayoutId. The constructor writes the title and message into mTvTitle and mTvContent right
 * after super, so those fields must already be bound when the base constructor returns. Clicks
 * route through onClick to an OnExitOptionListener set later with setOnOptionListener.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class ExitDialog extends BaseDialog {
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.btnNegative)
    Button mBtnNegative;
    @Bind(R.id.btnPositive)
    Button mBtnPositive;
    OnExitOptionListener listener;

    public ExitDialog(Context context, String title, String message) {
        super(context);
        mTvTitle.setText(title);
        mTvContent.setText(message);

    }

    /**
     * Clicks are ignored until a listener is set. Neither button dismisses the dialog, so the
     * listener has to close it if needed.
     */
    @OnClick({R.id.btnNegative, R.id.btnPositive})
    public void onClick(View v) {
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.btnPositive:
                listener.onPositiveClick();
                break;
            case R.id.btnNegative:
                listener.onNegativeClick();
                break;
        }
    }

    public void setOnOptionListener(OnExitOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    public interface OnExitOptionListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
