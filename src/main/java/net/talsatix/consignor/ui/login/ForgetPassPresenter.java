/*
 * Runs the forgot-password screen. fetchToken loads or restores an access token into the app
 * context and can go on to sendVerifyCode, whose result code picks the next UI step. resetPassword
 * submits the phone, SMS code and new password, and closes the screen on success. Each request
 * runs on a new thread, reports on the main thread and is bound to the activity lifecycle.
 */
package net.talsatix.consignor.ui.login;

import android.text.TextUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.LoginBean;
import net.talsatix.consignor.bean.TokenBean;
import net.talsatix.consignor.entity.NoteLoginEntity;
import net.talsatix.consignor.network.SuccessFunction;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.state.InputRule;

public class ForgetPassPresenter extends BaseController {
    private ForgetPassActivity activity;

    public ForgetPassPresenter(ForgetPassActivity activity) {
        this.activity = activity;
    }

    /**
     * A saved token skips the fetch and sends the code directly when a phone is given.
     */
    public void fetchToken(final String phone) {
        // Reads the key that the bind-phone flow writes after a bind; an empty or missing value
        // takes the network path. A token fetched here is kept only in the app context.
        String token = getPref(getString(R.string.token), "");
        if (token != null && !TextUtils.isEmpty(token)) {
            getAppContext().setToken(token);
            if (phone != null && !phone.isEmpty()) {
                sendVerifyCode(phone, null);
            }
            return;
        }
        if (!checkNetwork()) return;

        // Null alone hides this toast. A phone of "" still shows it and fetches a token, but no
        // code is requested.
        if (phone != null)
            activity.showToast(getString(R.string.load_verify_code));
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
                        getAppContext().setToken(token);
                        if (phone != null && !phone.isEmpty()) {
                            sendVerifyCode(phone, null);
                        }
                    }
                });
    }

    public void sendVerifyCode(String phone, String picValidateCode) {
        // An invalid phone or no network returns silently, so the caller gets no request and no
        // toast from this method.
        if (!InputRule.PHONE_NUM.isValid(phone)) return;
        if (!checkNetwork()) return;

        activity.showToast(getString(R.string.load_verify_code));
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
                        // 0 starts the resend countdown, and 1115 goes to dismissLoading. 1113 or
                        // 1118 show the server message as a warning. Anything else shows the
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
     * Opens the picture verification step when the network check passes; it is reached from result
     * code 1115.
     */
    public void dismissLoading(){
        if (!checkNetwork()) return;
        activity.showPicVerifyCode();
    }

    public void resetPassword(final String phone, String code, String password) {

        // Only the phone format is checked; the SMS code and password are sent as given.
        if (!InputRule.PHONE_NUM.isValid(phone)) {
            return;
        }
        if (!checkNetwork()) return;

        activity.showToast("正在修改密码");
        // The API takes the password before the SMS code, the reverse of this method's parameter
        // order.
        api.resetPassword(phone, password, code, 12)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<LoginBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<LoginBean>() {
                    @Override
                    public void onNexted(LoginBean loginBean) {
                        handleResetResult(loginBean);
                    }

                    public void handleResetResult(LoginBean loginBean) {
                        // This local code is the response status and hides the SMS code parameter
                        // of resetPassword.
                        int code = loginBean.getCode();
                        String msg = loginBean.getMsg();
                        if (code == 0) {
                            showToast("密码修改成功，请重新登录");
                            // Success shows the toast, then closes this activity; a failure keeps
                            // it open and shows the server message.
                            activity.finish();
                        }else{
                            showToast(msg);
                        }
                    }

                });
    }
}
