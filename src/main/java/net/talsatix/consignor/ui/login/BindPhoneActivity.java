package net.talsatix.consignor.ui.login;

import android.os.Bundle;
import android.view.View;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.ConfirmDialog;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 绑定手机号, opened after a WeChat login that has no phone (extra "wechat_code": the union id):
 * phone and SMS code (a picture code first when the server asks for one). When the user info has
 * loaded the screen returns RESULT_OK to LoginActivity.
 */
public class BindPhoneActivity extends VerifyCodeActivity {

    /**
     * Set by BindPhonePresenterInjector in _onCreate.
     */
    BindPhonePresenter presenter;

    private ConfirmDialog confirmDialog;

    @Override
    protected String onClearHistory() {
        return "绑定手机号";
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_bind_phone, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                presenter.fetchToken(phoneInput.getText().toString().trim());
                break;
            case R.id.btnSubmit:
                presenter.bindPhone(phoneInput.getText().toString().trim(),
                        codeInput.getText().toString().trim(), getIntent().getStringExtra("wechat_code"));
                break;
        }
    }

    public void showLoading() {
        DialogUtils.showLoading(this);
    }

    /**
     * After the bind: a new user first sets a login password (setPassword); anyone
     * else goes straight on to load the user info.
     */
    public void setLoading(boolean isNew) {
        if (isNew) {
            confirmDialog = new ConfirmDialog(this, new ConfirmDialog.InputCallback() {
                @Override
                public void onInput(String code) {
                    presenter.setPassword(code);
                }
            });
        } else {
            presenter.loadUserInfo();
        }
    }

    public void onBindSuccess() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void sendVerifyCode(String phone, String picCode) {
        presenter.sendVerifyCode(phone, picCode);
    }

    // -----------------------------------AspectJ-----------------------------------------
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("BindPhoneActivity.java", BindPhoneActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.ui.login.BindPhoneActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 1);
    }

    // onCreate runs through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect.aspectOf().around(new OnCreateClosure(
                    new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw BindPhoneActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void _onCreate(BindPhoneActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The presenter is injected first, because initViews runs inside super.onCreate.
        DaggerBindPhoneComponent.builder().setModule(new BindPhoneModule(activity)).build().attachActivity(activity);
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
