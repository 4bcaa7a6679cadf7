/*
 * Asks for one cancellation reason in a full-width dialog anchored to the bottom of the screen and
 * reports it as an integer code. Tapping a reason row unchecks the previously chosen checkbox,
 * checks the new one and records its code, so at most one reason is checked. Confirm will not
 * proceed until a code is set, then hands it to the listener. The constructor only builds and lays
 * out the dialog, so callers set the listener and call show() themselves.
 */
package net.talsatix.consignor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
 * 功        能：取消理由
 */
public class CancelWaybillDialog extends Dialog {

    @Bind(R.id.iv_dismiss)
    ImageView mIvDismiss;
    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;
    @Bind(R.id.checkbox_other)
    CheckBox mCheckboxOther;
    @Bind(R.id.rlCheckboxOther)
    RelativeLayout mRlCheckboxOther;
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
     * -1 means nothing is chosen yet. The codes are distinct bits (FORCE 1, ALREADY 2, CLICKWRONG
     * 4, CHANGE 8, OTHER 32768), all positive, so none collides with -1, and only one code is sent
     * per confirm.
     */
    private int selectedReason = -1;
    /**
     * Remembers the checked box so the next selection can uncheck it; it is null until the first
     * row tap.
     */
    private CheckBox selectedCheckBox = null;

    Context context;
    ConfirmListener listener;

    public CancelWaybillDialog(Context context) {
        super(context, R.style.BottomDialog);
        // The layout is inflated before ButterKnife.bind, because binding needs the views to
        // exist.
        setContentView(R.layout.dialog_cancelwaybill);

        ButterKnife.bind(this);

        this.context = context;
        //Dialog从底部显示
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(attributes);
    }

    @OnClick({R.id.iv_dismiss, R.id.rlCheckboxOther, R.id.rlCheckboxForce, R.id.rlCheckboxAlready,
            R.id.rlCheckboxClickWrong, R.id.rlCheckboxChange, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.btn_confirm:
                // For example, opening the dialog and tapping confirm straight away only shows the
                // toast and keeps the dialog open.
                if (selectedReason == -1) {
                    ToastUtils.showShort("请选择取消理由!");
                    return;
                }
                // Without a listener, confirm neither reports the reason nor closes the dialog.
                if (listener != null) {
                    listener.onConfirm(selectedReason);
                    dismiss();
                }
                break;
            case R.id.rlCheckboxOther:
                // Trace: tapping Force then Other first sets 1 and checks Force; the second tap
                // unchecks Force, checks Other and sets 32768, which confirm would then pass on.
                selectedReason = OTHER;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxOther.setChecked(true);
                selectedCheckBox = mCheckboxOther;
                break;
            case R.id.rlCheckboxForce:
                selectedReason = FORCE;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxForce.setChecked(true);
                selectedCheckBox = mCheckboxForce;
                break;
            case R.id.rlCheckboxAlready:
                selectedReason = ALREADY;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxAlready.setChecked(true);
                selectedCheckBox = mCheckboxAlready;
                break;
            case R.id.rlCheckboxClickWrong:
                selectedReason = CLICKWRONG;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxClickWrong.setChecked(true);
                selectedCheckBox = mCheckboxClickWrong;
                break;
            case R.id.rlCheckboxChange:
                selectedReason = CHANGE;
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                mCheckboxChange.setChecked(true);
                selectedCheckBox = mCheckboxChange;
                break;
        }
    }

    // 取消理由代码
    private static final int FORCE = 1, ALREADY = 1 << 1, CLICKWRONG = 1 << 2,
            CHANGE = 1 << 3, OTHER = 1 << 15;

    /**
     * Must be called before confirm is tapped for the choice to be delivered; it replaces any
     * earlier listener.
     */
    public void setOnConfirmClickListener(ConfirmListener l) {
        this.listener = l;
    }

    public interface ConfirmListener {
        void onConfirm(int reason);
    }
}
