/*
 * Submits a complaint about goods for ComplaintActivity. After a network check it shows the
 * loading dialog and sends params on a new thread bound to the activity's lifecycle. On success it
 * calls showSubmitSuccess on the main thread.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.ui.activity.ComplaintActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintPresenter extends BaseController {

    ComplaintActivity activity;

    public ComplaintPresenter(ComplaintActivity activity) {
        this.activity = activity;
    }

    /**
     * With no network it returns before the loading dialog appears. params goes to the API as
     * given, in the map's insertion order.
     */
    public void submitComplaint(LinkedHashMap<String, String> params) {
        if (!checkNetwork()) {
            return;
        }
        DialogUtils.showLoading(activity);
        api.complainGoods(params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ArrayAction() {

            @Override
            protected void onSuccess() {
                activity.showSubmitSuccess();
            }
        });
    }

}
