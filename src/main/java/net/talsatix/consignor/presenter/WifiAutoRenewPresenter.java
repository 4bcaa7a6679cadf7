/*
 * Sends one card's id and an auto-renew flag to the server and passes the returned time to the
 * activity. The request runs on the io scheduler and returns on the main thread, bound to the
 * activity's lifecycle. No state is kept between calls.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiAutoRenewActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiAutoRenewPresenter extends BaseController {
    private WifiAutoRenewActivity activity;

    public WifiAutoRenewPresenter(WifiAutoRenewActivity activity) {
        this.activity = activity;
    }

    public void setAutoRenew(String cardId, final int flag) {
        api.setWifiAutoCharge(cardId, flag)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean res) {
                        handleResult(res);
                    }

                    public void handleResult(MsgBean res) {
                        // A non-zero code shows the server message and returns early, so
                        // onRenewResult is reached only on code 0. The flag is not passed back to
                        // the activity.
                        if (res.code != 0) {
                            showToast(res.msg);
                            return;
                        }

                        activity.onRenewResult(res.time);
                    }
                });
    }
}
