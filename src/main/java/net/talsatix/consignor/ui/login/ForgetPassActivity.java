package net.talsatix.consignor.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.view.PicVerifyCodeDialog;
import net.talsatix.consignor.view.VerifyCodeWarnDialog;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 忘记密码: phone, SMS code (a picture code first when the server asks for one) and a new
 * password. On success the presenter closes the screen.
 */
public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ForgetPassActivityInjector in onCreateBody.
     */
    ForgetPassPresenter presenter;

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    private TextView getCodeButton;
    private PicVerifyCodeDialog picVerifyDialog;
    private CountDownTimer countDownTimer;

    @Override
    protected String onClearHistory() {
        return "忘记密码";
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_forget_pass, null);
    }

    @Override
    protected void initViews() {
        phoneInput = (EditText) findViewById(R.id.edt_phone_num);
        codeInput = (EditText) findViewById(R.id.edt_verification_code);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        getCodeButton = (TextView) findViewById(R.id.tv_get_verification_code);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                presenter.fetchToken(phoneInput.getText().toString().trim());
                break;
            case R.id.btnSubmit:
                presenter.resetPassword(phoneInput.getText().toString().trim(),
                        codeInput.getText().toString().trim(), passwordInput.getText().toString());
                break;
        }
    }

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
                    presenter.sendVerifyCode(phoneInput.getText().toString().trim(), psw);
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

    // -----------------------------------AspectJ-----------------------------------------
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ForgetPassActivity.java", ForgetPassActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.ui.login.ForgetPassActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 1);
    }

    // onCreate runs through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect.aspectOf().around(new ForgetPassActivityInvoker(
                    new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ForgetPassActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void onCreateBody(ForgetPassActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The presenter is injected first, because initViews runs inside super.onCreate.
        DaggerForgetPassComponent.builder().setModule(new ForgetPassModule(activity)).build().inject(activity);
        activity.super$onCreate(savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
