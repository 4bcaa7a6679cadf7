/*
 * A dialog with a title, a message and up to two text buttons, which its constructor fills and
 * shows at once. A blank title or message keeps the layout's own text, and a blank button label
 * hides that button. A click on either button calls the matching listener method and then
 * dismisses the dialog.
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

public class GuideDialog extends BaseDialog {
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvMsg)
    TextView mTvMsg;
    @Bind(R.id.tvLeft)
    TextView mTvLeft;
    @Bind(R.id.tvRight)
    TextView mTvRight;

    OnGuideDialogClickListener listener;

    public GuideDialog(Context context, String title, String message, String leftText,
                       String rightText, OnGuideDialogClickListener listener) {
        super(context);
        // Blankness is decided by FormatUtils.isBlank, so null and empty titles both keep the
        // layout's default text.
        if (!FormatUtils.isBlank(title)) {
            mTvTitle.setText(title);
        }
        if (!FormatUtils.isBlank(message)) {
            mTvMsg.setText(message);
        }
        if (!FormatUtils.isBlank(leftText)) {
            mTvLeft.setText(leftText);
        } else {
            mTvLeft.setVisibility(View.GONE);
        }
        if (!FormatUtils.isBlank(rightText)) {
            mTvRight.setText(rightText);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
        this.listener = listener;
        // Touches outside do not close the dialog, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false);
        // Building the dialog is enough to show it, so callers must not call show themselves.
        show();
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        // The dialog dismisses even with no listener set.
        switch (view.getId()) {
            case R.id.tvLeft:
                if (listener != null) {
                    listener.onLeftClick();
                }
                this.dismiss();
                break;
            case R.id.tvRight:
                if (listener != null) {
                    listener.onRightClick();
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide;
    }

    public interface OnGuideDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
