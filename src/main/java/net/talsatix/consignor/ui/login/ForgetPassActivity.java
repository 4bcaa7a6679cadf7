/*
 * Runs the forgotten-password screen on top of VerifyCodeActivity. It inflates its own layout,
 * adds the new-password field to the phone and code fields the parent finds, and turns the two
 * button clicks into presenter calls. onCreate hands the call, with a join point describing it, to
 * ScreenAspect, and onCreateBody holds the steps that inject the presenter and then run the
 * inherited onCreate. Every handler here uses the presenter without a null check, so it must be
 * set before any click.
 */
package net.talsatix.consignor.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.talsatix.consignor.R;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 忘记密码: phone, SMS code (a picture code first when the server asks for one) and a new
 * password. On success the presenter closes the screen.
 */
public class ForgetPassActivity extends VerifyCodeActivity {

    /**
     * Set by ForgetPassActivityInjector in onCreateBody.
     */
    ForgetPassPresenter presenter;

    private EditText passwordInput;

    @Override
    protected String onClearHistory() {
        return "忘记密码";
    }

    @Override
    protected View createContentView() {
        // The layout must hold every id that initViews here and in the parent look up, or
        // findViewById returns null and the later calls on those views fail.
        return View.inflate(this, R.layout.activity_forget_pass, null);
    }

    @Override
    protected void initViews() {
        // The parent must run first: it finds the phone and code fields and sets this activity as
        // the click listener on the code and submit buttons, which is how onClick gets its calls.
        super.initViews();
        passwordInput = (EditText) findViewById(R.id.edt_password);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                presenter.fetchToken(phoneInput.getText().toString().trim());
                break;
            case R.id.btnSubmit:
                // Phone and code are trimmed, but the password is passed exactly as typed, so
                // leading or trailing spaces stay part of it.
                presenter.resetPassword(phoneInput.getText().toString().trim(),
                        codeInput.getText().toString().trim(), passwordInput.getText().toString());
                break;
        }
    }

    @Override
    protected void sendVerifyCode(String phone, String picCode) {
        // Called from the picture-code dialog's onComplete in VerifyCodeActivity, with the trimmed
        // phone and the typed picture code.
        presenter.sendVerifyCode(phone, picCode);
    }

    // -----------------------------------AspectJ-----------------------------------------
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once at class load, so the static part describing onCreate's execution exists
        // before any onCreate call.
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
            // The invoker gets the activity, the bundle and the join point in one array, and the
            // linked closure goes to ScreenAspect's around advice.
            ScreenAspect.aspectOf().around(new ForgetPassActivityInvoker(
                    new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ForgetPassActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void onCreateBody(ForgetPassActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The presenter is injected first, because initViews runs inside super.onCreate.
        DaggerForgetPassComponent.builder().setModule(new ForgetPassModule(activity)).build().inject(activity);
        // A static method cannot use super, so the inherited onCreate is reached through a private
        // helper.
        activity.super$onCreate(savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original throwable is thrown as
     * is, checked or not, without a throws clause on onCreate.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
