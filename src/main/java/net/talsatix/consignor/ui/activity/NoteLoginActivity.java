/*
 * Login screen that signs in with a phone number and an SMS code. onCreate inflates and binds the
 * layout, asks the presenter to auto-login, restores the timeout state, then wires the input
 * watchers. The watchers set phoneValid and codeValid, and the login button is enabled only when
 * both are true; the get-code link also needs isCounting to be false. Clicks go through onClick to
 * the presenter, and the picture-code dialog's onComplete callback sends the SMS code request.
 * Back press opens an exit dialog whose confirm button clears the token and finishes.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.presenter.LoginPresenter;
import net.talsatix.consignor.state.InputRule;
import net.talsatix.consignor.view.CircularImage;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.ExitDialog;
import net.talsatix.consignor.view.PicVerifyCodeDialog;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.watcher.InputWatcher;

/**
 * 短信注册登录界面
 */
public class NoteLoginActivity extends AnimActivity implements ExitDialog.OnExitOptionListener, PicVerifyCodeDialog.OnVerifyCodeListener {
    @Bind(R.id.etPhoneNum)
    ClearEditText mEtPhoneNum;  // 电话号码
    @Bind(R.id.etVerifyCode)
    ClearEditText mEtVerifyCode; // 验证码
    @Bind(R.id.ivLargeBg)
    ImageView mIvLargeBg; // 页面背景
    @Bind(R.id.ivHeaderIcon)
    CircularImage mIvHeaderIcon;//头像
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.llLogoIcon)
    LinearLayout mLlLogoIcon;
    @Bind(R.id.tvGetVerifyCode)
    TextView mTvGetVerifyCode; // 获取验证码
    @Bind(R.id.tv_notice)
    TextView mTvNotice;
    @Bind(R.id.btnLogin)
    Button mBtnLogin; // 登录按钮
    @Bind(R.id.llLoginFragment)
    LinearLayout mLlLoginFragment; // 登录注册

    private Timer countdownTimer; // 倒计时定时器
    private int countdownSeconds = 60; // 倒计时秒数
    private boolean phoneValid = false; // 手机号是否有效
    private boolean codeValid = false; // 验证码是否有效
    private UserInfoBean.DataBean userInfo; // 用户信息
    LoginPresenter loginPresenter;
    private PicVerifyCodeDialog picVerifyDialog;
    /**
     * Read by the phone watcher so the get-code link stays disabled while a countdown runs.
     */
    boolean isCounting = false;
    /**
     * True when the screen opens after a session timeout, from either the intent extra or the
     * persisted flag.
     */
    private boolean isOutTime;
    ExitDialog exitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_login);// 绑定布局文件
        ButterKnife.bind(this);

        loginPresenter.autoLogin(null);

        // 恢复持久化的状态
        restoreState();

        // 初始化输入监听器
        initInputListeners();

    }

    /**
     * 恢复持久化的状态
     */
    private void restoreState() {
        //获取超时标记
        isOutTime = getIntent().getBooleanExtra("outtime", false);
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            this.userInfo = userInfo.getData();
        }

        // The extra is only ever stored as true, so once saved the flag holds on later launches
        // without the extra; the re-read below takes the stored value.
        if (isOutTime) {
            SharedPrefs.putBoolean("outtime", isOutTime);
        }
        //读取保存的数据
        isOutTime = SharedPrefs.getBoolean("outtime", false);
        if (isOutTime) {
            // With no network the avatar swap is skipped and the logo stays, after a toast.
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.network_connect_error));
                return;
            }
            mLlLogoIcon.setVisibility(View.INVISIBLE);
            mIvHeaderIcon.setVisibility(View.VISIBLE);
            loadHeaderIcon();
        }
    }

    private void loadHeaderIcon() {
        String iconUrl = AppContext.getInstance().getIcon();
        // A null or empty icon URL leaves the current image; otherwise the default drawable serves
        // as both placeholder and error image.
        if (iconUrl == null || iconUrl.isEmpty()) {
            return;
        } else {
            ImageLoader.loadImageRes(iconUrl, mIvHeaderIcon, R.drawable.tx, R.drawable.tx);
        }
    }

    /**
     * 初始化登录界面的输入监听器
     */
    private void initInputListeners() {
        // Underlines the notice link; invalidate redraws it so the new paint flag shows at once.
        mTvNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvNotice.invalidate();

        // 输入手机监听器, 动态检测输入状态联动控按钮
        mEtPhoneNum.addTextChangedListener(new InputWatcher(mEtPhoneNum, InputRule.PHONE_NUM, new InputWatcher.MaxLengthListener() {
            @Override
            public void onMaxReached(boolean rightInput) {
                phoneValid = rightInput;
                // A valid number still leaves get-code disabled during a countdown, and login
                // needs both flags, so a valid phone with a code that fails its rule keeps login
                // disabled.
                mTvGetVerifyCode.setEnabled(rightInput && !isCounting);
                mBtnLogin.setEnabled(phoneValid && codeValid);

                String mobile = AppContext.getInstance().getMobile();
                if (mobile == null) {
                    return;
                } else {
                    // The cached avatar shows only when the typed number equals the cached mobile;
                    // any other number resets it to the default drawable.
                    if (mobile.equals(mEtPhoneNum.getText().toString())) {
                        loadHeaderIcon();
                    } else {
                        mIvHeaderIcon.setImageDrawable(getResources().getDrawable(R.drawable.tx));
                    }
                }

            }
        }));

        mEtVerifyCode.addTextChangedListener(new InputWatcher(mEtVerifyCode, InputRule.VERIFY_CODE, new InputWatcher.MinLengthListener() {
            @Override
            public void onMinReached(boolean rightInput) {
                codeValid = rightInput;
                mBtnLogin.setEnabled(phoneValid && codeValid);
            }
        }));

        // setText fires the phone watcher just as typing would, so the flags and buttons update;
        // focus then moves to the code field.
        if (isOutTime) {
            mEtPhoneNum.setText(AppContext.getInstance().getMobile());
            mEtVerifyCode.requestFocus();
        }
    }

    @OnClick({R.id.tvGetVerifyCode, R.id.tv_notice, R.id.btnLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin://登录
                submitLogin();
                break;
            case R.id.tvGetVerifyCode://获取验证码
                requestVerifyCode();
                break;
            case R.id.tv_notice:
                // Opens the legal notice and privacy page in the in-app web screen, passing its
                // title and address as extras.
                Intent intent = new Intent(NoteLoginActivity.this, WebActivity.class);
                intent.putExtra("title", "法律声明及隐私政策");
                intent.putExtra("url", "http://www.carrier.example/Agreement/mobile_notice.html");
                startActivity(intent);
                break;
        }
    }

    // 提交登录
    private void submitLogin() {
        loginPresenter.loginByVerifyCode(mEtPhoneNum.getText().toString(), mEtVerifyCode.getText().toString());
    }

    // 请求验证码
    private void requestVerifyCode() {
        String mEtPhoneNums = mEtPhoneNum.getText().toString();
        // The get-code action passes the typed number to autoLogin; sendVerifyCode is called from
        // onComplete once a picture code is entered.
        loginPresenter.autoLogin(mEtPhoneNums);
    }


    /**
     * 清除历史图像验证码的回调
     */
    @Override
    public void onClearHistory() {
        // The dialog field may be null, so its input is cleared only if it exists; the presenter
        // is told either way.
        if (picVerifyDialog != null) {
            picVerifyDialog.clearInput();
        }
        loginPresenter.promptRegister();
    }

    /**
     * 填入图像验证码完成的回调
     */
    @Override
    public void onComplete(String picVerifyCode) {
        loginPresenter.sendVerifyCode(mEtPhoneNum.getText().toString(), picVerifyCode);
    }


    @Override
    public void onNegativeClick() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    @Override
    public void onPositiveClick() {
        // Clearing the token before finishing leaves no session behind; onStart treats a blank
        // token as the cue to try auto-login.
        AppContext.getInstance().setToken("");
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen comes to the foreground, so auto-login is retried whenever no
        // token is held.
        if (FormatUtils.isBlank(AppContext.getInstance().getToken())) {
            loginPresenter.autoLogin(null);
        }

    }

    /**
     * 取消定时任务
     */
    private void cancelTimer() {
        // Nulling after cancel lets this run again, for example from onDestroy, without touching a
        // Timer that is already cancelled.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * 点击退出应用
     */
    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press, and the default back handling is never called,
        // so only the confirm button closes the screen.
        exitDialog = new ExitDialog(this, "您确定要退出示例物流平台吗?", "退出将无法收到消息");
        exitDialog.setOnOptionListener(this);
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and the views unbound before super.onDestroy, so no timer task runs
        // against cleared fields.
        cancelTimer();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

}
