/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one complaint reason
 * out of four rows and reports it through a confirm callback. A row tap stores that row's numeric
 * code and moves the single check mark to its check box, so the rows act as a radio group tracked
 * by selectedCheckBox. Confirm shows a toast and stops until a row has been chosen. Otherwise it
 * hands the code to the registered OnConfirmClickListener and closes.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ToastUtils;

/**
 * 投诉对话框
 */
public class ComplainDialog extends Dialog {

    @Bind(R.id.iv_dismiss)
    ImageView mIvDismiss;
    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;
    @Bind(R.id.checkbox_force)
    CheckBox mCheckboxForce;
    @Bind(R.id.rlCheckboxForce)
    RelativeLayout mRlCheckboxForce;
    @Bind(R.id.checkboxAlready)
    CheckBox mCheckboxAlready;
    @Bind(R.id.rlCheckboxAlready)
    RelativeLayout mRlCheckboxAlready;
    @Bind(R.id.checkboxClickWrong)
    CheckBox mCheckboxClickWrong;
    @Bind(R.id.rlCheckboxClickWrong)
    RelativeLayout mRlCheckboxClickWrong;
    @Bind(R.id.checkboxChange)
    CheckBox mCheckboxChange;
    @Bind(R.id.rlCheckboxChange)
    RelativeLayout mRlCheckboxChange;

    List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * -1 means no row has been chosen yet. Row taps set 8, 16, 32 or 64, and the latest tap wins.
     */
    private int reason = -1;
    Context context;
    /**
     * Holds the box checked last, unchecked before the next one is checked so that at most one box
     * is ever checked. It is null until the first row tap.
     */
    private CheckBox selectedCheckBox = null;
    /**
     * Set through setOnConfirmClickListener and may stay null.
     */
    OnConfirmClickListener confirmListener;

    public ComplainDialog(Context context) {
        super(context, R.style.BottomDialog);
        // The content view must be set before ButterKnife.bind so the annotated ids can be found
        // in the inflated layout.
        setContentView(R.layout.dialog_complain);
        ButterKnife.bind(this);
        this.context = context;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = getWindow();
        // Removing decor padding and setting MATCH_PARENT width makes the dialog span the full
        // screen width at the bottom. setAttributes applies the changed parameters.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @OnClick({R.id.iv_dismiss, R.id.btn_confirm, R.id.rlCheckboxForce, R.id.rlCheckboxAlready, R.id
            .rlCheckboxClickWrong, R.id.rlCheckboxChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                this.dismiss();
                break;
            case R.id.rlCheckboxForce:
                // Example: tapping the first row and then the second gives reason 8 with that box
                // checked, then reason 16 with the first box unchecked, the second checked, and
                // selectedCheckBox moved to it.
                reason = 8;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxForce.setChecked(true);
                selectedCheckBox = mCheckboxForce;
                break;
            case R.id.rlCheckboxAlready:
                reason = 16;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxAlready.setChecked(true);
                selectedCheckBox = mCheckboxAlready;
                break;
            case R.id.rlCheckboxClickWrong:
                reason = 32;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxClickWrong.setChecked(true);
                selectedCheckBox = mCheckboxClickWrong;
                break;
            case R.id.rlCheckboxChange:
                reason = 64;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxChange.setChecked(true);
                selectedCheckBox = mCheckboxChange;
                break;
            case R.id.btn_confirm:
                // Guards against confirming before any row tap, since reason keeps its -1 starting
                // value until then.
                if (reason == -1) {
                    ToastUtils.showShort("请选择投诉原因!");
                    return;
                }
                // With no listener registered, confirm neither reports nor dismisses, and the
                // dialog stays open.
                if (confirmListener != null) {
                    confirmListener.onConfirm(this.reason);
                    this.dismiss();
                }
                break;
        }
    }


    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the last chosen code, called once per accepted confirm just before the dialog
     * closes.
     */
    public interface OnConfirmClickListener {
        void onConfirm(int reason);
    }
}
