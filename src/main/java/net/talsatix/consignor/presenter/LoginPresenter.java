/*
 * Drives LoginActivity through getting an API token, the three login routes (WeChat code, phone
 * and password, phone and SMS code), sending SMS codes and setting a password. A successful login
 * writes uin, nickname and login info into the AppContext singleton. It then saves the token
 * AppContext already holds into preferences under the R.string.token key, and reports through
 * onCheckResult whether the account is new. loadUserInfo starts a chain of requests: user info,
 * then unread message count, then the inherited loadShipperInfo. onLoadComplete, a BaseController
 * hook overridden here, sends the activity to the main screen.
 */
package net.talsatix.consignor.presenter;

import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.LoginBean;
import net.talsatix.consignor.bean.TokenBean;
import net.talsatix.consignor.bean.UnReadMsgNumBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.NoteLoginEntity;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.InputRule;
import net.talsatix.consignor.ui.login.BindPhoneActivity;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.JsonUtils;
import net.talsatix.consignor.utils.SharedPrefs;

import com.analytics.agent.AnalyticsAgent;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BaseController {

    /**
     * Target of every result callback here and the source of bindToLifecycle for the requests that
     * use it.
     */
    private LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    //自动登录
    public void autoLogin(final String phone) {
        // A stored token short-circuits the whole flow. It is installed on the app context and no
        // token is fetched. A non-empty phone gets the verify code sent; otherwise the user-info
        // chain starts.
        String token = getPref(getString(R.string.token), "");
        if (token != null && !TextUtils.isEmpty(token)) {
            getAppContext().setToken(token);
            if (phone != null && !phone.isEmpty()) {
                sendVerifyCode(phone, null);
            } else {
                loadUserInfo();
            }
            return;
        }
        // Without a stored token and without network nothing happens at all, not even a toast.
        if (!checkNetwork()) {
            return;
        }
        // The toast shows for any non-null phone, but a code is only sent later when the phone is
        // also non-empty. With an empty phone the fetched token is stored and nothing else
        // follows.
        if (phone != null) {
            activity.showToast(getString(R.string.load_verify_code));
        }
        // The fetched token is only set on AppContext here. It reaches preferences later, when a
        // login succeeds and saves AppContext's token.
        api.getToken()
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<TokenBean, String>() {
                    @Override
                    public String call(TokenBean bean) {
                        return bean.getData().getToken();
                    }
                })
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    // Unlike the stored-token path, a freshly fetched token with no phone does not
                    // start loadUserInfo.
                    @Override
                    public void onNexted(Object t) {
                        String token = (String) t;
                        getAppContext().setToken(token);
                        if (phone != null && !phone.isEmpty()) {
                            sendVerifyCode(phone, null);
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    public void loginByWechat(String code) {
        if (!checkNetwork()) {
            return;
        }
        activity.showToast(getString(R.string.do_login_load));
        // The constant 12 is passed to every login request and to setPassword.
        api.loginWeChat(code, 12)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<LoginBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onLoginResult((LoginBean) t);
                    }

                    private void onLoginResult(LoginBean loginBean) {
                        // Only this login handler checks for a null result.
                        if (loginBean == null) {
                            return;
                        }
                        int code = loginBean.getCode();
                        String desc = loginBean.getMsg();
                        if (code == 0) {
                            String uin = loginBean.getData().getUin() + "";
                            int bindrequire = loginBean.getData().getBindrequire();
                            // bindrequire 1 sends the user to BindPhoneActivity with the unionid
                            // as the wechat_code extra under request code 4. Nothing about the
                            // login is stored on this path.
                            if (bindrequire == 1) {
                                Intent intent = new Intent(activity, BindPhoneActivity.class);
                                intent.putExtra("wechat_code", loginBean.getData().getUnionid() + "");
                                activity.startActivityForResult(intent, 4);
                            } else {
                                AnalyticsAgent.identify(uin);
                                String avatar = loginBean.getData().getIcon_small();
                                // A null avatar becomes an empty string only on this route; the
                                // phone routes pass it on as received.
                                if (avatar == null) {
                                    avatar = "";
                                }
                                AppContext.getInstance().setUin(uin);
                                AppContext.getInstance().setNickname(loginBean.getData().getUsername());
                                // The mobile saved here comes from the server reply, whereas the
                                // phone routes save the number the user typed.
                                AppContext.getInstance().saveLoginInfo(loginBean.getData().getMobile(),
                                        AppContext.getInstance().getToken(), avatar);
                                putPref(getString(R.string.token), AppContext.getInstance().getToken());
                                // isnew 1 means a new account; any other value reports false.
                                activity.onCheckResult(loginBean.getData().getIsnew() == 1);
                            }
                        } else {
                            showToast(desc);
                        }
                    }
                });
    }

    /**
     * 登录, 手机号+密码
     */
    public void loginByPhone(final String phone, String password) {
        // An invalid phone returns silently, and the password itself is not checked here.
        if (!InputRule.PHONE_NUM.isValid(phone)) {
            return;
        }
        if (!checkNetwork()) {
            return;
        }
        activity.showToast(getString(R.string.do_login_load));
        api.loginPassword(phone, password, 12)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<LoginBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onLoginResult((LoginBean) t);
                    }

                    private void onLoginResult(LoginBean loginBean) {
                        int code = loginBean.getCode();
                        String desc = loginBean.getMsg();
                        if (code == 0) {
                            String uin = loginBean.getData().getUin() + "";
                            AnalyticsAgent.identify(uin);
                            String avatar = loginBean.getData().getIcon_small();
                            AppContext.getInstance().setUin(uin);
                            AppContext.getInstance().setNickname(loginBean.getData().getUsername());
                            // The phone saved is the one passed into loginByPhone, captured as a
                            // final parameter for this callback.
                            AppContext.getInstance().saveLoginInfo(phone, AppContext.getInstance().getToken(), avatar);
                            putPref(getString(R.string.token), AppContext.getInstance().getToken());
                            activity.onCheckResult(loginBean.getData().getIsnew() == 1);
                        } else {
                            showToast(desc);
                        }
                    }
                });
    }

    /**
     * picVerifyCode may be null, as autoLogin passes it, and goes straight to the API call.
     */
    public void sendVerifyCode(String phone, String picVerifyCode) {
        if (!InputRule.PHONE_NUM.isValid(phone)) {
            return;
        }
        if (!checkNetwork()) {
            return;
        }
        api.sendVerifyCode(phone, picVerifyCode)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<NoteLoginEntity>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onVerifyCodeResult((NoteLoginEntity) t);
                    }

                    private void onVerifyCodeResult(NoteLoginEntity verifyCodeBean) {
                        int code = verifyCodeBean.getCode();
                        String desc = verifyCodeBean.getMsg();
                        // Code 0 confirms the SMS was sent and starts the resend countdown on the
                        // activity.
                        if (code == 0) {
                            showToast(getString(R.string.send_verify_code_success));
                            activity.startCountDown();
                        } else if (code == 1115) {//账号检验错误,引导注册
                            promptRegister();
                        } else if (code == 1113 || code == 1118) {//验证码错误
                            activity.showVerifyCodeWarn(desc);
                        } else {
                            // Any other code shows the message and calls onClearHistory on the
                            // activity.
                            showToast(desc);
                            activity.onClearHistory();
                        }
                    }
                });
    }

    /**
     * 提示注册
     */
    public void promptRegister() {
        // When offline nothing is shown; otherwise the activity is asked to show a picture verify
        // code.
        if (!checkNetwork()) {
            return;
        }
        activity.showPicVerifyCode();
    }

    /**
     * The phone and the SMS code must both pass their InputRule before the network check, and a
     * failure returns without feedback.
     */
    public void loginByVerifyCode(final String phone, String verifyCode) {
        if (!InputRule.PHONE_NUM.isValid(phone)) {
            return;
        }
        if (!InputRule.VERIFY_CODE.isValid(verifyCode)) {
            return;
        }
        if (!checkNetwork()) {
            return;
        }
        activity.showToast(getString(R.string.do_login_load));
        api.login(phone, verifyCode, 12)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<LoginBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onLoginResult((LoginBean) t);
                    }

                    private void onLoginResult(LoginBean loginBean) {
                        int code = loginBean.getCode();
                        String desc = loginBean.getMsg();
                        if (code == 0) {
                            String uin = loginBean.getData().getUin() + "";
                            AnalyticsAgent.identify(uin);
                            String avatar = loginBean.getData().getIcon_small();
                            AppContext.getInstance().setUin(uin);
                            AppContext.getInstance().setNickname(loginBean.getData().getUsername());
                            AppContext.getInstance().saveLoginInfo(phone, AppContext.getInstance().getToken(), avatar);
                            putPref(getString(R.string.token), AppContext.getInstance().getToken());
                            activity.onCheckResult(loginBean.getData().getIsnew() == 1);
                        } else {
                            showToast(desc);
                        }
                    }
                });
    }

    /**
     * Unlike the other requests here, this one is not bound to the activity lifecycle and reads
     * the raw response body instead of a typed bean.
     */
    @Override
    public void loadUserInfo() {
        activity.showToast(getString(R.string.loading_userinfo));
        api.getUserInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onUserInfoBody((ResponseBody) t);
                    }

                    private void onUserInfoBody(ResponseBody t) {
                        // If reading the body throws, json stays null and is still handed to
                        // JsonUtils.fromJson.
                        String json = null;
                        try {
                            json = t.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        UserInfoBean userInfoBean = JsonUtils.fromJson(json, UserInfoBean.class);
                        // The raw JSON is stored under user_info only when it parsed, and the
                        // chain moves on to loadUnreadMsgNum either way.
                        if (userInfoBean != null) {
                            AppContext.getInstance().setUserInfo(userInfoBean);
                            SharedPrefs.putString("user_info", json);
                        }
                        loadUnreadMsgNum();
                    }
                });
    }

    /**
     * 获取未读消息数
     */
    private void loadUnreadMsgNum() {
        // Each step of the chain shows a toast on the activity before or after its request, so the
        // user sees progress.
        activity.showToast(getString(R.string.loading_unread_msgnum));
        api.getUnreadMsgNum(0, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<UnReadMsgNumBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onUnreadLoaded((UnReadMsgNumBean) t);
                    }

                    private void onUnreadLoaded(UnReadMsgNumBean unReadMsgNumBean) {
                        // The total from the reply becomes AppContext's system message count
                        // before shipper info is requested.
                        int systemCount = unReadMsgNumBean.getData().getTotal();
                        AppContext.getInstance().setSystemCount(systemCount);
                        // loadShipperInfo is inherited from BaseController; the invoice toast is
                        // shown right after it starts, not after it finishes.
                        loadShipperInfo();
                        activity.showToast(getString(R.string.loading_invoice_info));
                    }
                });
    }

    @Override
    public void onLoadComplete() {
        activity.goToMain();
    }

    /**
     * An invalid password or a missing network returns without any feedback.
     */
    public void setPassword(String password) {
        if (!InputRule.LOGIN_PASSWORD.isValid(password)) {
            return;
        }
        if (!checkNetwork()) {
            return;
        }
        activity.showWaiting();
        // On success loadUserInfo runs again, which is the same chain autoLogin starts with a
        // stored token and no phone.
        api.setPassword(password, 12)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        showToast(getString(R.string.set_password_success));
                        loadUserInfo();
                    }
                });
    }
}
