/*
 * Drives the bind-phone screen through a chain of network calls. fetchToken puts an access token
 * into the app context and can go straight on to sendVerifyCode, whose result code picks the next
 * screen step. bindPhone sends the phone, SMS code and union id with that token and stores the
 * login on success. setPassword leads into loadUserInfo, which loads the user info, then the
 * unread count, then calls loadShipperInfo. Every request runs on a new thread, delivers its
 * result on the main thread and is bound to the activity's lifecycle.
 */
package net.talsatix.consignor.ui.login;

import android.text.TextUtils;

import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.LoginBean;
import net.talsatix.consignor.bean.TokenBean;
import net.talsatix.consignor.bean.UnReadMsgNumBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.NoteLoginEntity;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.utils.JsonUtils;
import net.talsatix.consignor.utils.SharedPrefs;

import okhttp3.ResponseBody;

import com.trello.rxlifecycle.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.state.InputRule;

public class BindPhonePresenter extends BaseController {
    /**
     * Supplies both the UI callbacks and the lifecycle that each request below is bound to.
     */
    private BindPhoneActivity activity;

    public BindPhonePresenter(BindPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * A saved token skips the network fetch and sends the verify code directly when a phone is
     * given.
     */
    public void fetchToken(final String phone) {

        // This is the same preference key that bindPhone writes after a successful bind, so once a
        // bind succeeds, later calls skip the token request. An empty or missing value takes the
        // fetch path below.
        String token = getPref(getString(R.string.token), "");
        if (token != null && !TextUtils.isEmpty(token)) {
            getAppContext().setToken(token);
            if (phone != null && !phone.isEmpty()) {
                sendVerifyCode(phone, null);
            }
            return;
        }
        // Checked only after the saved-token branch, so a cached token reaches sendVerifyCode even
        // offline.
        if (!checkNetwork()) return;

        // Only null hides this toast, while the sends need a non-empty phone. With a phone of ""
        // the toast shows and a token is fetched, but no code is requested.
        if (phone != null)
            activity.showToast(getString(R.string.load_verify_code));
        // The map step pulls the token string out of the response on the worker thread, so only
        // the string reaches the main-thread subscriber.
        api.getToken()
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<TokenBean, String>() {
                    @Override
                    public String call(TokenBean tokenBean) {
                        return toToken(tokenBean);
                    }

                    public String toToken(TokenBean tokenBean) {
                        return tokenBean.getData().getToken();
                    }
                })
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<String>() {
                    @Override
                    public void onNexted(String s) {
                        handleToken(s);
                    }

                    public void handleToken(final String token) {
                        // A token fetched here is only held in the app context; it is not written
                        // to preferences until a bind succeeds.
                        getAppContext().setToken(token);
                        if (phone != null && !phone.isEmpty()) {
                            sendVerifyCode(phone, null);
                        }
                    }
                });
    }

    public void sendVerifyCode(String phone, String picValidateCode) {
        // Both guards return silently, so an invalid phone or no network gets no toast or request
        // from this method.
        if (!InputRule.PHONE_NUM.isValid(phone)) return;
        if (!checkNetwork()) return;

        activity.showToast(getString(R.string.load_verify_code));
        // fetchToken passes null as picValidateCode; other callers forward whatever picture code
        // they hold.
        api.sendVerifyCode(phone, picValidateCode)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<NoteLoginEntity>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoteLoginEntity>() {
                    @Override
                    public void onNexted(NoteLoginEntity noteLoginEntity) {
                        handleResult(noteLoginEntity);
                    }

                    public void handleResult(NoteLoginEntity noteLoginEntity) {
                        int code = noteLoginEntity.getCode();
                        String msg = noteLoginEntity.getMsg();
                        // The result code chooses the next step. 0 starts the resend countdown,
                        // and 1115 goes to dismissLoading. 1113 and 1118 show the server message
                        // as a warning without calling resetVerifyState. Any other code shows the
                        // message and resets the verify state.
                        if (code == 0) {
                            showToast(getString(R.string.send_verify_code_success));
                            activity.startCountdown();
                        } else if (code == 1115) {
                            dismissLoading();
                        } else if (code == 1113 || code == 1118) {
                            activity.showVerifyCodeOftenWarn(msg);
                        } else {
                            showToast(msg);
                            activity.resetVerifyState();
                        }
                    }
                });
    }

    /**
     * Opens the picture verification step, but only when the network check passes; sendVerifyCode
     * reaches it on result code 1115.
     */
    public void dismissLoading() {
        if (!checkNetwork()) return;
        activity.showPicVerifyCode();
    }

    /**
     * Only the phone format is checked here. The SMS code and the WeChat union id go to the server
     * as given.
     */
    public void bindPhone(final String phone, String sms, String unionid) {

        if (!InputRule.PHONE_NUM.isValid(phone)) {
            return;
        }
        if (!checkNetwork()) return;

        activity.showToast("正在绑定手机号");
        // The token comes from the app context, which fetchToken sets, so binding before any token
        // is loaded sends whatever the context already holds.
        api.bindMobile(phone, sms, 12, unionid, AppContext.getInstance().getToken())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<LoginBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<LoginBean>() {
                    @Override
                    public void onNexted(LoginBean loginBean) {
                        handleBindResult(loginBean);
                    }

                    public void handleBindResult(LoginBean loginBean) {
                        int code = loginBean.getCode();
                        String msg = loginBean.getMsg();
                        if (code == 0) {
                            showToast("手机号绑定成功");
                            // Appending "" turns the uin into a String, e.g. 1024 gives "1024",
                            // the form stored in the context below.
                            String uin = loginBean.getData().getUin() + "";
                            com.b.a.b_2.c(uin);
                            String icon_small = loginBean.getData().getIcon_small();
                            AppContext.getInstance().setUin(uin);
                            AppContext.getInstance().setNickname(loginBean.getData().getUsername());
                            // Login info is saved with the phone typed on this screen rather than
                            // one from the response, together with the current token and small
                            // icon.
                            AppContext.getInstance().saveLoginInfo(phone, AppContext.getInstance().getToken(), icon_small);
                            // Writes the key that fetchToken checks first.
                            putPref(getString(R.string.token), AppContext.getInstance().getToken());
                            int isnew = loginBean.getData().getIsnew();
                            // Only an isnew of 1 passes true; 0, 2 or any other value passes
                            // false.
                            activity.setLoading(isnew == 1);
                        } else {
                            showToast(msg);
                        }
                    }

                });
    }

    /**
     * Overrides the base controller's loader. Unlike the other requests, it is bound with
     * bindUntilEvent(DESTROY), so it is cancelled only at DESTROY, whatever stage it started in.
     */
    @Override
    public void loadUserInfo() {
        activity.showToast(getString(R.string.loading_userinfo));
        api.getUserInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<ResponseBody>() {
                    @Override
                    public void onNexted(ResponseBody body) {
                        handleUserInfo(body);
                    }

                    public void handleUserInfo(ResponseBody body) {
                        String json = null;
                        // If reading the body fails, the error is only printed and json stays
                        // null. Storing is skipped when no bean results, and the chain still goes
                        // on to loadUnreadMessages.
                        try {
                            json = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        UserInfoBean userInfoBean = JsonUtils.fromJson(json, UserInfoBean.class);
                        if (userInfoBean != null) {
                            AppContext.getInstance().setUserInfo(userInfoBean);
                            // The raw JSON is cached under "user_info" only when it parsed, so the
                            // cache matches what the context holds.
                            SharedPrefs.putString("user_info", json);
                        }
                        // Called whether or not parsing succeeded, so a failed user-info read
                        // still moves the chain forward.
                        loadUnreadMessages();
                    }
                });
    }


    /**
     * Second link of the post-password chain: it stores the unread total as the system count and
     * hands on to loadShipperInfo.
     */
    private void loadUnreadMessages() {
        activity.showToast(getString(R.string.loading_unread_msgnum));
        api.getUnreadMsgNum(0, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<UnReadMsgNumBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<UnReadMsgNumBean>() {
                    @Override
                    public void onNexted(UnReadMsgNumBean unReadMsgNumBean) {
                        handleUnreadMsgNum(unReadMsgNumBean);
                    }

                    public void handleUnreadMsgNum(UnReadMsgNumBean unReadMsgNumBean) {
                        int total = unReadMsgNumBean.getData().getTotal();
                        AppContext.getInstance().setSystemCount(total);
                        // loadShipperInfo is called before the invoice-loading toast below is
                        // shown.
                        loadShipperInfo();
                        activity.showToast(getString(R.string.loading_invoice_info));
                    }
                });
    }

    /**
     * Overrides the base controller hook and only reports the bind as finished to the activity.
     */
    @Override
    public void onLoadComplete() {
        activity.onBindSuccess();
    }

    /**
     * Only the password rule is checked, and a failing password returns with no message from this
     * method. On success, loadUserInfo starts the loading chain.
     */
    public void setPassword(String password) {
        if (!InputRule.LOGIN_PASSWORD.isValid(password)) return;
        if (!checkNetwork()) return;

        activity.showLoading();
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
