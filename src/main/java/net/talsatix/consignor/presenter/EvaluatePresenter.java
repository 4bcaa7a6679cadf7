/*
 * Submits an evaluation of goods for EvaluateActivity. After a network check it shows the loading
 * dialog and sends the params on a new thread bound to the activity's lifecycle. On success it
 * shows the action_success toast and calls onSelectionChanged.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.ui.activity.EvaluateActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluatePresenter extends BaseController {

    EvaluateActivity activity;

    public EvaluatePresenter(EvaluateActivity activity) {
        this.activity = activity;
    }

    /**
     * No request is made and no dialog is shown when checkNetwork fails. On success the toast is
     * shown before the activity callback.
     */
    public void submitEvaluation(LinkedHashMap<String, String> params) {
        if (!checkNetwork()) {
            return;
        }
        DialogUtils.showLoading(activity);
        api.completeGoodsEvaluate(params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ArrayAction() {

            @Override
            protected void onSuccess() {
                showToast(getString(R.string.action_success));
                activity.onSelectionChanged();
            }
        });
    }
}
