/*
 * Sends feedback text for FeedbackActivity and calls onSelectionChanged on the main thread once
 * the request succeeds.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.ui.activity.FeedbackActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BaseController {

    FeedbackActivity activity;

    public FeedbackPresenter(FeedbackActivity activity) {
        this.activity = activity;
    }


    /**
     * Shows the loading dialog first. Unlike the complaint and evaluation submitters, it makes no
     * network check, so the request is attempted even when offline.
     */
    public void submitFeedback(String content) {
        DialogUtils.showLoading(activity);
        api.submitFeedback(content)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ArrayAction() {

            @Override
            protected void onSuccess() {
                activity.onSelectionChanged();
            }
        });
    }

}
