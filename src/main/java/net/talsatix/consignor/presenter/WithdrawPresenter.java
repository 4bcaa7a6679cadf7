/*
 * Handles the withdrawal screen: it submits a withdrawal, fetches the fee for an amount, and
 * requests an SMS code through sendCashSms. Each request runs on a new thread and returns on the
 * main thread, bound to the activity's lifecycle. Each calls back into the activity only on code
 * 0. On a non-zero code, the submit and fee calls dismiss the loading dialog and show the server
 * message, while the SMS call shows the message and resets the countdown.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.WithdrawFeeBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WithdrawActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenter extends BaseController {
    WithdrawActivity activity;

    public WithdrawPresenter(WithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * This method dismisses the loading dialog only on a non-zero code. On code 0 it calls
     * onSelectionChanged and leaves the dialog as it is.
     */
    public void submitWithdraw(LinkedHashMap<String, String> params) {
        api.withdrawCash(params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean result) {
                        if (result.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            DialogUtils.dismissLoading();
                            showToast(result.msg);
                        }
                    }
                });
    }

    /**
     * The amount is passed to getWithdrawFee as it is. Code 0 passes the fee data to
     * showFeeNotice.
     */
    public void loadWithdrawFee(long fee) {
        api.getWithdrawFee(fee)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WithdrawFeeBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WithdrawFeeBean>() {
                    @Override
                    public void onNexted(WithdrawFeeBean withdrawFeeBean) {
                        handleResult(withdrawFeeBean);
                    }

                    public void handleResult(WithdrawFeeBean result) {
                        if (result.code == 0) {
                            activity.showFeeNotice(result.data);
                        } else {
                            DialogUtils.dismissLoading();
                            showToast(result.msg);
                        }
                    }
                });
    }

    /**
     * The code string is sent with sendCashSms, and code 0 calls onCodeSent. A non-zero code and a
     * failed call both reset the countdown, so another request can be made.
     */
    public void confirmWithdraw(String code) {
        api.sendCashSms(code)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean result) {
                        if (result.code == 0) {
                            activity.onCodeSent();
                        } else {
                            showToast(result.msg);
                            activity.resetCountdown();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.resetCountdown();
                    }
                });
    }
}
