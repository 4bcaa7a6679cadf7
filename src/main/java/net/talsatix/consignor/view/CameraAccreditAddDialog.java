/*
 * Collects a phone number and an access period from a full-width dialog anchored to the bottom of
 * the screen, then hands both to AccreditListener. Construction inflates the layout, binds the
 * views and shows the dialog. The commit button validates the number, maps the checked radio
 * button to a day count, notifies the listener and closes. Cancel and submit both close through
 * the overridden dismiss, which hides the soft keyboard first.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.ToastUtils;

/**
 * 功        能：添加视频授权
 */

public class CameraAccreditAddDialog extends Dialog {

    private final AccreditListener listener;

    @Bind(R.id.edt_phoneNum)
    ClearEditText mEdtPhoneNum;
    @Bind(R.id.rg_days)
    RadioGroup mRgDays;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    private final Context context;

    /**
     * @param phoneNumber 手机号，授权更新
     */
    public CameraAccreditAddDialog(Context context, String phoneNumber, AccreditListener listener) {
        // Used to update an existing grant: the number is filled in and locked, so only the period
        // can change. This runs after show() in the other constructor, so the dialog is already
        // visible when the text is set.
        this(context, listener);
        mEdtPhoneNum.setText(phoneNumber);
        mEdtPhoneNum.setEnabled(false);
    }

    public CameraAccreditAddDialog(Context context, AccreditListener listener) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_camera_accredit_add);

        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        this.context = context;
        this.listener = listener;

        //Dialog从底部显示
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        Window win = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the dialog span the screen edge to edge.
        win.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(attributes);

        // The tip is parsed as HTML so that the font tag colours part of the sentence.
        mTvTips.setText(Html.fromHtml("成功授权后，对方可通过<font color = '#ff8e3b'>船东/货主版APP</font>查看本监控视频"));

        show();
    }

    @OnClick({R.id.iv_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    private void submit() {
        String phoneNum = mEdtPhoneNum.getText().toString();
        if (FormatUtils.isBlank(phoneNum)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (!FormatUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        // day stays 0 when no radio button is checked (getCheckedRadioButtonId returns -1), and
        // that 0 is passed to the listener unchanged; rb_day1, rb_day2 and rb_day3 map to 3, 7 and
        // 30 days.
        int day = 0;
        switch (mRgDays.getCheckedRadioButtonId()) {
            case R.id.rb_day1:
                day = 3;
                break;
            case R.id.rb_day2:
                day = 7;
                break;
            case R.id.rb_day3:
                day = 30;
                break;
            default:
                break;
        }

        if (listener != null) {
            listener.onAccredit(phoneNum, day);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Hiding the keyboard here covers both the cancel icon and a successful submit, since both
        // end in dismiss.
        KeyboardUtils.hideKeyboard(mTvTips);
        super.dismiss();
    }

    public interface AccreditListener {
        /**
         * 添加授权回调
         *
         * @param phoneNum 手机号
         * @param day      天数
         */
        void onAccredit(String phoneNum, int day);
    }
}
