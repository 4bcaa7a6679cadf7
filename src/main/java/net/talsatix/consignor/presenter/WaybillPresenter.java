/*
 * Fetches the waybill totals on a new thread and passes result.getData() to MyWaybillActivity on
 * the main thread. It can show a loading dialog first.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WayBillCountBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.MyWaybillActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillPresenter extends BaseController {
    MyWaybillActivity activity;

    public WaybillPresenter(MyWaybillActivity activity) {
        this.activity = activity;
    }

    /**
     * When showLoading is true, the dialog is shown before the request is made. When it is false,
     * the request runs without it.
     */
    public void loadWaybillCount(boolean showLoading) {
        if (showLoading)
            DialogUtils.showLoading(activity);
        api.getTotalGoodsBill().subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WayBillCountBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleResult((WayBillCountBean) result);
                    }

                    public void handleResult(WayBillCountBean result) {
                        // Only the success path is overridden here. Failures go to
                        // SuccessFunction's own error handling.
                        activity.updateCounts(result.getData());
                    }

                });
    }
}
