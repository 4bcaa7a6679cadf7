/*
 * Sends a complaint form to the server off the main thread, then tells MyComplaintActivity on the
 * main thread when ArrayAction calls onSuccess.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.ui.activity.MyComplaintActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintPresenter2 extends BaseController {

    MyComplaintActivity activity;

    public ComplaintPresenter2(MyComplaintActivity activity) {
        this.activity = activity;
    }

    /**
     * The map goes to api.complainUser unchanged. When checkNetwork returns false nothing is sent,
     * and the activity gets no callback.
     */
    public void submitComplaint(LinkedHashMap<String, String> params) {
        if (!checkNetwork())
            return;
        api.complainUser(params).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        // This runs on the main thread because of observeOn above, so the activity
                        // can update its views here.
                        activity.onSubmitSuccess();
                    }

                });
    }

}
