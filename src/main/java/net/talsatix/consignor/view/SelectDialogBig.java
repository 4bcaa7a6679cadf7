/*
 * Shows a modal confirmation dialog with a title, an HTML-formatted message and up to two buttons.
 * Each constructor fills the views and calls show(), so the dialog is on screen when construction
 * ends. The six-argument form sets the button labels after that. A click on either button
 * dismisses the dialog, and only confirm reaches the ConfirmListener.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.utils.FormatUtils;

public class SelectDialogBig extends BaseDialog {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvMsg)
    TextView mTvMsg;
    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;
    @Bind(R.id.devide)
    View mDevide;

    //接口回调
    ConfirmListener listener;

    public SelectDialogBig(Context context, String title, String msg, ConfirmListener listener) {
        super(context);
        // The views are used straight after super(context), so they must already be bound by then.
        // A blank title or message leaves that view untouched.
        if (!FormatUtils.isBlank(title)) {
            mTvTitle.setText(title);
        }
        if (!FormatUtils.isBlank(msg)) {
            Spanned spanne = Html.fromHtml(formatMessage(msg));
            mTvMsg.setText(spanne);
        }
        this.listener = listener;

        // The back key and outside touches cannot cancel it, which leaves the buttons to close it.
        setCancelable(false);
        show();
    }

    /**
     * 放大包含“需付”的行，并把换行转为html格式
     */
    public static String formatMessage(String msg) {
        // Wrapping runs before newlines become <br> because (?m) lets ^ and $ match at each line
        // break. For example, "A\n需付 5" becomes "A<br><font><big><big>需付 5</big></big></font>".
        String idNumber = msg.replaceAll("((?m)^.*需付.*$)", "<font><big><big>$1</big></big></font>");
        return idNumber.replace("\n", "<br>"); //在html中换行使用<br>字符串
    }

    public SelectDialogBig(Context context, String title, String msg, String cancel, String confirm, ConfirmListener listener) {
        this(context, title, msg, listener);
        if (!FormatUtils.isBlank(cancel)) {
            mTvCancel.setText(cancel);
        }else {
            mTvCancel.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);
        }
        if (!FormatUtils.isBlank(confirm)) {
            mTvConfirm.setText(confirm);
        }else {
            mTvConfirm.setVisibility(View.GONE);
            mDevide.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_big;
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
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

    public interface ConfirmListener {
        void onConfirm();
    }
}
