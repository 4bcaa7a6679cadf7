package net.talsatix.consignor.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.view.PicVerifyCodeDialog;
import net.talsatix.consignor.view.VerifyCodeWarnDialog;

/**
 * The phone and SMS-code half that ForgetPassActivity and BindPhoneActivity share: the code
 * button's 60 s countdown, the picture-code dialog the server may ask for first, and the
 * "too often" warning. Their presenters drive it through these methods.
 */
public abstract class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    protected EditText phoneInput;
    protected EditText codeInput;
    protected TextView getCodeButton;
    private PicVerifyCodeDialog picVerifyDialog;
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        phoneInput = (EditText) findViewById(R.id.edt_phone_num);
        codeInput = (EditText) findViewById(R.id.edt_verification_code);
        getCodeButton = (TextView) findViewById(R.id.tv_get_verification_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    /**
     * Asks the presenter to send the SMS code, with the picture code typed in the dialog.
     */
    protected abstract void sendVerifyCode(String phone, String picCode);

    /**
     * Disables the code button and counts 60 seconds down on it.
     */
    public void startCountdown() {
        if (picVerifyDialog != null) picVerifyDialog.dismiss();
        cancelCountdown();
        getCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                resetVerifyState();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void resetVerifyState() {
        cancelCountdown();
        getCodeButton.setText("重发验证码");
        getCodeButton.setEnabled(true);
    }

    public void showPicVerifyCode() {
        if (picVerifyDialog == null) {
            picVerifyDialog = new PicVerifyCodeDialog(this, new PicVerifyCodeDialog.OnVerifyCodeListener() {
                @Override
                public void onComplete(String psw) {
                    sendVerifyCode(phoneInput.getText().toString().trim(), psw);
                }

                @Override
                public void onClearHistory() {
                    // The dialog's retry button: load a new picture code.
                    picVerifyDialog.loadPicVerifyCode();
                }
            });
        } else {
            picVerifyDialog.clearInput();
            if (!picVerifyDialog.isShowing()) {
                picVerifyDialog.show();
            }
        }
    }

    public void showVerifyCodeOftenWarn(String msg) {
        if (picVerifyDialog != null && picVerifyDialog.isShowing()) {
            picVerifyDialog.dismiss();
        }
        new VerifyCodeWarnDialog(this, ResourceUtils.getString(R.string.send_verify_code_often), msg);
    }

    @Override
    protected void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }
}
