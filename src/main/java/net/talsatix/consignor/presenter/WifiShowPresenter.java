/*
 * Lists the user's wifi cards and offers order creation and confirmWifiOrder for the wifi show
 * screen. Card loading uses the fixed arguments 1 and 500 and keeps no paging state. An error code
 * or a failed call triggers onSelectionChanged instead of showCards. The order requests show the
 * server message on a non-zero code and call back only on code 0. Each request runs on the io
 * scheduler and returns on the main thread, bound to the activity's lifecycle.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.bean.WifiCardListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiShowActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiShowPresenter extends BaseController {
    WifiShowActivity activity;

    public WifiShowPresenter(WifiShowActivity activity) {
        this.activity = activity;
    }

    public void loadWifiCards() {
        // The arguments are fixed, so repeated calls send the same request, and this file has no
        // load-more path.
        api.getWifiCardList(1, 500)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<WifiCardListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WifiCardListBean>() {
                    @Override
                    public void onNexted(WifiCardListBean res) {
                        handleResult(res);
                    }

                    public void handleResult(WifiCardListBean res) {
                        // A non-zero code shows a toast and then calls onSelectionChanged. The
                        // error handler calls the same method, so the activity gets one signal for
                        // both failure paths.
                        if (res.code != 0) {
                            showToast(res.msg);
                            activity.onSelectionChanged();
                            return;
                        }

                        activity.showCards(res.data);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.onSelectionChanged();
                    }
                });
    }

    /**
     * Only code 0 passes the created order data to onOrderCreated.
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
     * On code 0 this screen calls showOrderSuccess, whereas the sale and order presenters call
     * onSelectionChanged after the same api call.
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
                        activity.showOrderSuccess();
                    }
                });
    }

}
