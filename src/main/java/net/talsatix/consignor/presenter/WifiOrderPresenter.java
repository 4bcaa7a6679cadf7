/*
 * Creates a wifi order from a parameter map and calls confirmWifiOrder for an order number,
 * passing each result back to the order activity. Both methods follow the same pattern. They run
 * on the io scheduler and return on the main thread, bound to the activity's lifecycle. They show
 * the server message on a non-zero code and call back only on code 0. Neither method keeps state
 * between calls.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiOrderActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiOrderPresenter extends BaseController {
    WifiOrderActivity activity;

    public WifiOrderPresenter(WifiOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The map is passed to addWifiOrder as it is. On code 0, the returned order data goes to
     * handleOrderResult.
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

                        activity.handleOrderResult(res.data);
                    }
                });
    }

    /**
     * Calls confirmWifiOrder with the order number. On code 0, only onSelectionChanged is called,
     * with no data from the reply.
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

}
