/*
 * Asks the server for the payment result of an order and passes the data to
 * InsuranceResultActivity on the main thread, or toasts the server message when the code is not 0.
 * Only one check is in flight at a time, because the stored subscription lets a new call cancel
 * the previous one.
 */
package galberex.insurance.data;

import galberex.insurance.activity.InsuranceResultActivity;
import galberex.insurance.bean.CheckInfoBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsuranceResultPresenter extends BaseController {
    InsuranceResultActivity activity ;
    public InsuranceResultPresenter(InsuranceResultActivity activity) {
        this.activity = activity;
    }
    /**
     * Holds the latest result check so that checkInsurance can cancel it. It is null until the
     * first call.
     */
    private Subscription subscription2;

    public void checkInsurance(String orderNum) {
        // If checkInsurance is called twice in quick succession, the first request is
        // unsubscribed, so only the second one's result reaches the activity.
        if (subscription2 != null && !subscription2.isUnsubscribed())
            subscription2.unsubscribe();
        subscription2 = api.getInsurancePayResult(orderNum)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<CheckInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<CheckInfoBean>() {
                    @Override
                    public void onNexted(CheckInfoBean checkInfoBean) {
                        handleCheckInfo(checkInfoBean);
                    }

                    private void handleCheckInfo(CheckInfoBean checkInfoBean) {
                        if (checkInfoBean.code == 0) {
                            activity.onCheckInfoLoaded(checkInfoBean.data);
                        } else
                            showToast(checkInfoBean.msg);
                    }
                });

    }
}
