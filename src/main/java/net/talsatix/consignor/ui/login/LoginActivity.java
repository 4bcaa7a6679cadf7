/*
 * Drives the login screen, where three tabs (WeChat, password, SMS code) share one screen and one
 * injected LoginPresenter, and each button passes its input to that presenter. Public methods such
 * as showWaiting, showPicVerifyCode, startCountDown, onCheckResult and goToMain react to login
 * progress by opening dialogs, running the resend countdown or moving on to MainActivity. onCreate
 * must inject before any presenter call. It must also read the expired-login flag before the text
 * watchers are set up, because that setup fills in the saved phone number when the flag is set. A
 * java.util.Timer drives the 60-second resend countdown, and EventBus messages of type 25,
 * received only between onStart and onStop, are passed on to WeChat login.
 */
package net.talsatix.consignor.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.LoginActivityInjector;
import net.talsatix.consignor.module.LoginActivityFactory;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.LoginPresenter;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.WebActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.CircularImage;
import net.talsatix.consignor.view.ConfirmDialog;
import net.talsatix.consignor.view.ExitDialog;
import net.talsatix.consignor.view.PicVerifyCodeDialog;
import net.talsatix.consignor.view.VerifyCodeWarnDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */

public class LoginActivity extends AnimActivity implements View.OnClickListener,
        ExitDialog.OnExitOptionListener, PicVerifyCodeDialog.OnVerifyCodeListener {

    //登录提示徽标
    private ImageView logoImage;
    /**
     * Shown in place of logoImage only when the login expired and the network is connected; see
     * checkOutTime.
     */
    private CircularImage avatarImage;
    //微信登录
    private LinearLayout wechatTab;
    private TextView wechatTabTitle;
    private View wechatTabLine;
    private LinearLayout wechatLayout;
    private LinearLayout wechatLoginButton;
    //密码登录
    private LinearLayout passTab;
    private TextView passTabTitle;
    private View passTabLine;
    private LinearLayout passwordLayout;
    private EditText passPhoneInput;
    private EditText passwordInput;
    private ImageView showPassButton;
    private TextView passLoginButton;
    private TextView forgetPassButton;
    //验证码登录
    private LinearLayout verifyCodeTab;
    private TextView verifyCodeTabTitle;
    private View verifyCodeTabLine;
    private LinearLayout verifyCodeLayout;
    private EditText verifyPhoneInput;
    private EditText verifyCodeInput;
    /**
     * CountDownTask disables getCodeButton for the whole countdown and enables it again at zero; a
     * tick that finds it null stops the timer.
     */
    private TextView getCodeButton, verifyLoginButton;
    private TextView userLicenseText;

    //////////////////////////////////辅助参数///////////////////
    private int countdownSeconds = 60; //获取验证码倒计时秒数
    /**
     * True means the next press on showPassButton reveals the password; onClick flips it after
     * every press.
     */
    private boolean showPassword = true; //是否显示密码
    /**
     * checkOutTime sets this from the intent extra and then replaces it with the stored
     * preference, so a flag saved on an earlier launch still counts; bindTextWatchers reads it to
     * prefill the phone inputs.
     */
    private boolean isOutTime; //是否重新登录了
    private UserInfoBean.DataBean userData; //用户信息
    /**
     * Kept so goToMain can dismiss the password dialog before finishing; it stays null until
     * showInviteDialog runs.
     */
    private ConfirmDialog confirmDialog;

    private boolean isPending = false;
    private boolean isWaiting = false;

    /**
     * Set by the LoginActivityInjector call in onCreate and null before it, so nothing may use it
     * earlier.
     */
    @Inject
    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection has to come before presenter.autoLogin below, which would otherwise hit a null
        // presenter.
        LoginActivityInjector.builder()
                .setComponent(new LoginActivityFactory(this))
                .build().inject(this);

        presenter.autoLogin(null);
        // bindViews must run before checkOutTime, which changes logoImage and avatarImage, and
        // checkOutTime before bindTextWatchers, which reads isOutTime.
        bindViews();
        checkOutTime();
        bindTextWatchers();
    }

    private void bindViews() {
        logoImage = (ImageView) findViewById(R.id.activity_login_logo);
        avatarImage = (CircularImage) findViewById(R.id.activity_login_avatar);
        wechatTab = (LinearLayout) findViewById(R.id.activity_login_tab_wechat);
        wechatTabTitle = (TextView) findViewById(R.id.activity_login_tab_wechat_title);
        wechatTabLine = findViewById(R.id.activity_login_tab_wechat_line);
        wechatLayout = (LinearLayout) findViewById(R.id.activity_login_wechat_layout);
        wechatLoginButton = (LinearLayout) findViewById(R.id.activity_login_wechat_layout_login_btn);

        passTab = (LinearLayout) findViewById(R.id.activity_login_tab_pass);
        passTabTitle = (TextView) findViewById(R.id.activity_login_tab_pass_title);
        passTabLine = findViewById(R.id.activity_login_tab_pass_line);
        passwordLayout = (LinearLayout) findViewById(R.id.activity_login_password_layout);
        passPhoneInput = (EditText) findViewById(R.id.activity_login_password_layout_phone_number);
        passwordInput = (EditText) findViewById(R.id.activity_login_password_layout_password);
        showPassButton = (ImageView) findViewById(R.id.activity_login_password_layout_show_pass);
        passLoginButton = (TextView) findViewById(R.id.activity_login_password_layout_login_btn);
        forgetPassButton = (TextView) findViewById(R.id.activity_login_tab_pass_forget);

        verifyCodeTab = (LinearLayout) findViewById(R.id.activity_login_tab_verification_code);
        verifyCodeTabTitle = (TextView) findViewById(R.id.activity_login_tab_verification_code_title);
        verifyCodeTabLine = findViewById(R.id.activity_login_tab_verification_code_line);
        verifyCodeLayout = (LinearLayout) findViewById(R.id.activity_login_verification_code_layout);
        verifyPhoneInput = (EditText) findViewById(R.id.activity_login_verification_code_layout_phone_number);
        verifyCodeInput = (EditText) findViewById(R.id.activity_login_verification_code_layout_code);
        getCodeButton = (TextView) findViewById(R.id.activity_login_verification_code_layout_get_code);
        verifyLoginButton = (TextView) findViewById(R.id.activity_login_verification_code_layout_login_btn);

        userLicenseText = (TextView) findViewById(R.id.activity_login_user_license);

        //设置点击事件
        wechatTab.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);

        passTab.setOnClickListener(this);
        showPassButton.setOnClickListener(this);
        passLoginButton.setOnClickListener(this);
        forgetPassButton.setOnClickListener(this);

        verifyCodeTab.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        verifyLoginButton.setOnClickListener(this);
        userLicenseText.setOnClickListener(this);
    }

    /**
     * Decides whether the screen was reached after a login expired. A true intent extra is saved
     * under the same key and the saved value is then read back, so once stored as true it keeps
     * counting on later launches; only true is ever written here. With no network it only shows a
     * toast and leaves the logo in place; otherwise it swaps the logo for the avatar.
     */
    private void checkOutTime() {
        //判断是否是因为登录过期的退回界面
        isOutTime = getIntent().getBooleanExtra("outtime", false);
        UserInfoBean infoBean = AppContext.getInstance().getUserInfo();
        if (infoBean != null) userData = infoBean.getData();
        if (isOutTime) SharedPrefs.putBoolean("outtime", isOutTime);
        isOutTime = SharedPrefs.getBoolean("outtime", false);
        if (isOutTime) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.network_connect_error));
                return;
            }
            logoImage.setVisibility(View.INVISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
            loadAvatar();
        }
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {
        String icon = AppContext.getInstance().getIcon();
        // A missing or empty icon skips loading and leaves avatarImage as it is.
        if (icon == null || icon.isEmpty()) return;
        ImageLoader.loadImageRes(icon, avatarImage, R.drawable.tx, R.drawable.tx);
    }

    /**
     * 设置文本监听
     */
    private void bindTextWatchers() {
        // Each watcher in a pair re-checks both fields of that pair, because either field may be
        // the one edited last.
        passPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Password login needs exactly 11 phone characters and a password of at least 6.
                // For example, 11 and 6 enables the button in white, while 11 and 5, or 10 and 8,
                // disables it in grey.
                if (s.length() == 11 && passwordInput.getText().toString().length() > 5) {
                    passLoginButton.setEnabled(true);
                    passLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    passLoginButton.setEnabled(false);
                    passLoginButton.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher: it reads the phone field's current text and tests it
                // against the new password length.
                if (passPhoneInput.getText().toString().length() == 11 && s.length() > 5) {
                    passLoginButton.setEnabled(true);
                    passLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    passLoginButton.setEnabled(false);
                    passLoginButton.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verifyPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code login needs exactly 11 phone characters and exactly 4 code characters, so a
                // fifth code character disables the button again.
                if (s.length() == 11 && verifyCodeInput.getText().toString().length() == 4) {
                    verifyLoginButton.setEnabled(true);
                    verifyLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    verifyLoginButton.setEnabled(false);
                    verifyLoginButton.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher for the code field, with the same 11 and 4 rule.
                if (verifyPhoneInput.getText().toString().length() == 11 && s.length() == 4) {
                    verifyLoginButton.setEnabled(true);
                    verifyLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    verifyLoginButton.setEnabled(false);
                    verifyLoginButton.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //若是因为掉线退回的本界面，则给掉线前的手机号赋值
        if (isOutTime) {
            // The watchers are already attached, so these setText calls run them and update both
            // login buttons; focus then goes to the code input.
            verifyPhoneInput.setText(AppContext.getInstance().getMobile());
            passPhoneInput.setText(AppContext.getInstance().getMobile());
            verifyCodeInput.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case makes its own title white and bold and its underline and layout visible,
        // and makes the other two titles light grey and normal, their underlines invisible and
        // their layouts GONE. Adding a tab means updating every tab case.
        switch (v.getId()) {
            case R.id.activity_login_tab_wechat: //点击微信登录tab
                wechatTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                wechatTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wechatTabLine.setVisibility(View.VISIBLE);
                wechatLayout.setVisibility(View.VISIBLE);

                passTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                passTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                passTabLine.setVisibility(View.INVISIBLE);
                passwordLayout.setVisibility(View.GONE);

                verifyCodeTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                verifyCodeTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                verifyCodeTabLine.setVisibility(View.INVISIBLE);
                verifyCodeLayout.setVisibility(View.GONE);
                hideInputWindow(v);
                break;
            case R.id.activity_login_tab_pass: //点击密码登录tab
                wechatTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                wechatTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                wechatTabLine.setVisibility(View.INVISIBLE);
                wechatLayout.setVisibility(View.GONE);

                passTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                passTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                passTabLine.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);

                verifyCodeTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                verifyCodeTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                verifyCodeTabLine.setVisibility(View.INVISIBLE);
                verifyCodeLayout.setVisibility(View.GONE);
                hideInputWindow(v);
                break;
            case R.id.activity_login_tab_verification_code: //点击验证码登录tab
                wechatTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                wechatTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                wechatTabLine.setVisibility(View.INVISIBLE);
                wechatLayout.setVisibility(View.GONE);

                passTabTitle.setTextColor(Color.parseColor("#F4F4F4"));
                passTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                passTabLine.setVisibility(View.INVISIBLE);
                passwordLayout.setVisibility(View.GONE);

                verifyCodeTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                verifyCodeTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                verifyCodeTabLine.setVisibility(View.VISIBLE);
                verifyCodeLayout.setVisibility(View.VISIBLE);
                hideInputWindow(v);
                break;
            case R.id.activity_login_tab_pass_forget: //点击忘记密码
                hideInputWindow(v);
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            case R.id.activity_login_password_layout_show_pass: //显隐登录密码
                // The first press removes the mask so the text shows plainly; the next press puts
                // a PasswordTransformationMethod back.
                if (showPassword) {
                    passwordInput.setTransformationMethod(null);
                    showPassButton.setImageResource(R.drawable.ic_show_pass);
                } else {
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    showPassButton.setImageResource(R.drawable.ic_hiden_pass);
                }
                showPassword = !showPassword;
                break;
            case R.id.activity_login_password_layout_login_btn: // 点击密码登录按钮
                hideInputWindow(v);
                doPasswordLogin();
                break;
            case R.id.activity_login_wechat_layout_login_btn: // 点击微信登录按钮
                // A WeChat API object is created and registered on every press; if the WeChat app
                // is not installed, a toast is shown and no request is sent.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxAPI.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxAPI.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                } else {
                    // Requests authorisation with the user-info scope. The reply is not read here;
                    // onEventMainThread passes a type-25 message's object on to loginByWechat.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxAPI.sendReq(req);
                }
                break;
            case R.id.activity_login_verification_code_layout_get_code: //点击获取验证码按钮
                hideInputWindow(v);
                requestVerifyCode();
                break;
            case R.id.activity_login_verification_code_layout_login_btn: // 点击验证码登录按钮
                doCodeLogin();
                hideInputWindow(v);
                break;
            case R.id.activity_login_user_license: // 点击用户协议
                hideInputWindow(v);
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "法律声明及隐私政策");
                intent.putExtra("url", "http://www.freight-portal.example/Agreement/mobile_notice.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the Timer thread once a second and posts its work to the UI thread, since Android
     * views may only be changed there. Starting from 60, the first tick disables the button and
     * sets isCountingDown. Each tick decrements and shows the count, so the display runs 59, 58
     * and on down to 0. At 0 the task resets the count to 60, stops the timer, shows the resend
     * text and enables the button, about 60 seconds after the start.
     */
    private class CountDownTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A tick that finds no bound button stops the timer instead of updating
                    // anything.
                    if (getCodeButton == null) {
                        cancelTimer();
                        return;
                    }
                    if (countdownSeconds == 60) {
                        getCodeButton.setEnabled(false);
                        isCountingDown = true;
                    }
                    countdownSeconds--;
                    getCodeButton.setText("重新获取(" + countdownSeconds + ")");
                    if (countdownSeconds <= 0) {
                        countdownSeconds = 60;
                        cancelTimer();
                        isCountingDown = false;
                        getCodeButton.setText("重发验证码");
                        getCodeButton.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * 微信登录
     */
    private void showMessage(String code) {
        // Passes the code received in onEventMainThread to presenter.loginByWechat; it shows
        // nothing itself.
        presenter.loginByWechat(code);
    }

    /**
     * 密码登录
     */
    private void doPasswordLogin() {
        presenter.loginByPhone(passPhoneInput.getText().toString(), passwordInput.getText().toString());
    }

    /**
     * 验证码登录 --> 获取验证码
     */
    private void requestVerifyCode() {
        // Sends the code-tab phone number to presenter.autoLogin, where onCreate passes null.
        presenter.autoLogin(verifyPhoneInput.getText().toString());
    }

    /**
     * 验证码登录 --> 登录
     */
    private void doCodeLogin() {
        presenter.loginByVerifyCode(verifyPhoneInput.getText().toString(), verifyCodeInput.getText().toString());
    }

    /**
     * At most one Timer is live at a time: startTimer cancels any earlier one, and cancelTimer
     * sets this back to null.
     */
    private Timer countDownTimer;
    /**
     * Created once by showPicVerifyCode and reused afterwards; startCountDown and
     * showVerifyCodeWarn dismiss it.
     */
    private PicVerifyCodeDialog picVerifyDialog; //输入正确的验证码获取手机验证码弹框

    /**
     * 全局提示
     */
    public void showToast(String tips) {
        // Shows the tip in a message dialog through DialogUtils rather than as a toast.
        DialogUtils.showMessageDialog(this, tips);
    }

    public void showVerifyCodeWarn(String remain) {
        // Any open picture-code dialog is closed first, so the warning does not appear over it.
        if (picVerifyDialog != null && picVerifyDialog.isShowing()) {
            picVerifyDialog.dismiss();
        }
        new VerifyCodeWarnDialog(this, ResourceUtils.getString(R.string.send_verify_code_often), remain)
                .setOnDismissListener(new VerifyCodeWarnDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
    }

    public void showPicVerifyCode() {
        // The first call only constructs the dialog. Later calls clear its input and show it again
        // if it is hidden, so one instance is kept.
        if (picVerifyDialog == null) {
            picVerifyDialog = new PicVerifyCodeDialog(this, this);
        } else {
            picVerifyDialog.clearInput();
            if (!picVerifyDialog.isShowing()) {
                picVerifyDialog.show();
            }
        }
    }

    @Override
    public void onClearHistory() {
        if (picVerifyDialog != null) {
            picVerifyDialog.loadPicVerifyCode();
        }
        presenter.promptRegister();
    }

    @Override
    public void onComplete(String verifyCode) {
        // Sends the picture code together with the code-tab phone number as it reads at the moment
        // the code is completed.
        presenter.sendVerifyCode(verifyPhoneInput.getText().toString(), verifyCode);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Closes the picture-code dialog and restarts the timer. The first tick comes after 1000
        // ms and then one every 1000 ms, continuing from the current countdownSeconds value.
        if (picVerifyDialog != null) picVerifyDialog.dismiss();
        cancelTimer();
        startTimer(new CountDownTask(), 1000, 1000);
    }

    /**
     * 登录状态的回调
     */
    public void showWaiting() {
        DialogUtils.showLoading(this);
    }

    /**
     * 检查结果的回调
     */
    public void onCheckResult(boolean needInvite) {
        // A new account sets its login password in the dialog (presenter.setPassword); otherwise
        // user info loads directly.
        if (needInvite) {
            showInviteDialog();
        } else {
            presenter.loadUserInfo();
        }
    }

    /**
     * The dialog is kept in confirmDialog so goToMain can dismiss it; each call builds a new one.
     */
    private void showInviteDialog() {
        confirmDialog = new ConfirmDialog(this, new ConfirmDialog.InputCallback() {
            @Override
            public void onInput(String code) {
                presenter.setPassword(code);
            }
        });
    }

    /**
     * 前往主界面的回调
     */
    public void goToMain() {
        // A dialog still showing when the activity finishes would leak its window, so it is
        // dismissed first.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    ///////////////////////////////////方法重写块/////////////////////////////////////////

    @Override
    public void onNegativeClick() {
        // The negative option only closes the exit dialog and stays on this screen.
        if (exitDialog != null) exitDialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        // Confirming the exit clears the stored token to an empty string and then closes this
        // screen.
        AppContext.getInstance().setToken("");
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here is paired with the unregister in onStop, so events arrive only while
        // the screen is started and the bus never holds this activity twice.
        EventBus.getDefault().register(this);
        hideInputWindow(passPhoneInput);
        // A blank token triggers autoLogin(null) on every start, including the first one, which
        // comes right after onCreate's own call.
        if (FormatUtils.isBlank(AppContext.getInstance().getToken()))
            presenter.autoLogin(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; request code 4 with RESULT_OK goes straight to
        // the main screen.
        if (resultCode != RESULT_OK) return; //如果返回值已经不ok了，直接退出
        if (requestCode == 4) {
            goToMain();
            finish();
            return;
        }
    }

    /**
     * 启动倒计时线程
     */
    private void startTimer(TimerTask task, long delay, long period) {
        // A cancelled java.util.Timer cannot schedule again, so each start cancels the old timer
        // and builds a new one.
        cancelTimer(); //每次执行前确保只有一个倒计时在运作
        countDownTimer = new Timer();
        countDownTimer.schedule(task, delay, period);
    }

    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field lets later calls see that no timer is running and skip the
            // cancel.
            countDownTimer = null;
        }
    }

    ExitDialog exitDialog;
    /**
     * Set true on the first countdown tick and false when the count reaches zero.
     */
    boolean isCountingDown = false;

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Each press builds a new exit dialog with this
        // activity as its option listener.
        exitDialog = new ExitDialog(this, "您确定要退出示例物流吗?", "退出将无法收到消息");
        exitDialog.setOnOptionListener(this);
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the timer thread no longer posts updates to this activity once it
        // is destroyed.
        cancelTimer();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity msgEntity) {
        // Only message type 25 is handled; the string form of its object goes to showMessage and
        // from there to WeChat login.
        if (msgEntity.getMsgType() == 25) {
            showMessage(msgEntity.getMsgObj().toString());
        }
    }

    ///////////////////////////////////工具块/////////////////////////////////////////////

    /**
     * 隐藏输入框
     */
    public void hideInputWindow(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that holds the given view, so any attached view on
        // this screen works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
