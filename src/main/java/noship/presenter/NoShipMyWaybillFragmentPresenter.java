/*
 * Runs waybill keyword autocomplete for NoShipMyWaybillFragment. loadAutoComplete first cancels
 * any pending request, then fetches suggestions from the inherited api on an IO thread and
 * delivers them on the main thread, bound to the fragment lifecycle. A reply with code 0 passes
 * its data to onAutoComplete, and any other code shows the server message as a toast.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import noship.bean.AutoCompleteBean;
import noship.fragment.NoShipMyWaybillFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 无船承运人—运单搜索
 */

public class NoShipMyWaybillFragmentPresenter extends BaseController
{
    /**
     * Holds only the latest autocomplete request, so cancelSubscription can drop it before the
     * next one starts.
     */
    private Subscription subscription;
    NoShipMyWaybillFragment fragment;

    public NoShipMyWaybillFragmentPresenter(NoShipMyWaybillFragment fragment)
    {
        this.fragment=fragment;
    }


    /**
     * 搜索
     */
    public void loadAutoComplete(String keyword){
        // Dropping the older request first keeps results for an earlier keyword from arriving
        // after those for a newer one.
        cancelSubscription();
        subscription = api.autoCompleteWaybill(keyword)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(fragment.<AutoCompleteBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<AutoCompleteBean>() {
                    @Override
                    public void onNexted(AutoCompleteBean autoCompleteBean) {
                        handleResult(autoCompleteBean);
                    }

                    public void handleResult(AutoCompleteBean autoCompleteBean) {
                        if (autoCompleteBean.code == 0) {
                            fragment.onAutoComplete(autoCompleteBean.data);
                        }else {
                            showToast(autoCompleteBean.msg);
                        }
                    }
                });

    }

    public void cancelSubscription(){
        // A null field means no search has run yet, and an already finished request needs no
        // unsubscribe.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
