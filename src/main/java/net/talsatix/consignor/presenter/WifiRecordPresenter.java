/*
 * Loads one page of wifi order records, using a page number and page size chosen by the caller,
 * and hands the page to the activity. No paging state is kept here. The request runs on the io
 * scheduler and returns on the main thread, bound to the activity's lifecycle.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiRecordActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiRecordPresenter extends BaseController {
    WifiRecordActivity activity;

    public WifiRecordPresenter(WifiRecordActivity activity) {
        this.activity = activity;
    }

    public void loadOrderRecords(final int page, int pageSize) {
        api.getWifiOrderList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<WifiOrderListBean>bindToLifecycle())
                .subscribe(new SuccessFunction<WifiOrderListBean>() {
                    @Override
                    public void onNexted(WifiOrderListBean res) {
                        handleResult(res);
                    }

                    public void handleResult(WifiOrderListBean res) {
                        // A non-zero code only shows the server message, so showRecords is not
                        // called and the activity's list is left untouched.
                        if (res.code != 0) {
                            showToast(res.msg);
                            return;
                        }

                        // The flag is true only for page 1: page 1 passes true and page 2 passes
                        // false.
                        activity.showRecords(res.data, page == 1);
                    }
                });
    }
}
