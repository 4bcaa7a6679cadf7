/*
 * Backs the wifi sale screen with three requests: creating an order from a parameter map, calling
 * confirmWifiOrder for an order number, and loading the screen's home info. Each request runs on
 * the io scheduler and returns on the main thread, bound to the activity's lifecycle. Each checks
 * the reply code before calling back. The home info load differs in that an error code or a failed
 * call finishes the activity, so the screen does not stay open without its data.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.bean.WifiHomeInfoBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiSaleActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiSalePresenter extends BaseController {
    WifiSaleActivity activity;

    public WifiSalePresenter(WifiSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 passes the created order data to onOrderCreated. Any other code only shows the server
     * message.
     */
    public void createWifiOrder(LinkedHashMap<String, String> params) {
        api.addWifiOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<WifiAddOrderBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WifiAddOrderBean>() {
                    @Override
                    public void onNexted(WifiAddOrderBean res) {
                        handleResult(res);
                    }

                    public void handleResult(WifiAddOrderBean res) {
                        if (res.code != 0) {
                            showToast(res.msg);
                            return;
                        }

                        activity.onOrderCreated(res.data);
                    }
                });
    }

    /**
     * On code 0, onSelectionChanged is called with no data from the reply.
     */
    public void cancelWifiOrder(String orderNo) {
        api.confirmWifiOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean res) {
                        handleResult(res);
                    }

                    public void handleResult(MsgBean res) {
                        if (res.code != 0) {
                            showToast(res.msg);
                            return;
                        }
                        activity.onSelectionChanged();
                    }
                });
    }

    public void loadWifiHomeInfo() {
        api.getWifiHomeInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<WifiHomeInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WifiHomeInfoBean>() {
                    @Override
                    public void onNexted(WifiHomeInfoBean res) {
                        handleResult(res);
                    }

                    public void handleResult(WifiHomeInfoBean res) {
                        // A non-zero code and a failed call both close the screen. The code branch
                        // also shows the server message before finishing.
                        if (res.code != 0) {
                            showToast(res.msg);
                            activity.finish();
                            return;
                        }

                        // This is only reached on code 0, so showHomeInfo never receives data from
                        // a reply with an error code.
                        activity.showHomeInfo(res.data);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.finish();
                    }
                });
    }
}
