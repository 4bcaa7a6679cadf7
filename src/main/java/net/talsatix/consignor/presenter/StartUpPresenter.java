/*
 * Fetches startup data for the ad service: the request runs on a new thread, the result comes back
 * on the main thread, and on code 0 the service gets the bean's data to update its ad.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.StartUpBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.service.AdIntentService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartUpPresenter extends BaseController {

    AdIntentService service;

    public StartUpPresenter(AdIntentService service) {
        this.service = service;
    }

    public void loadStartUpData() {
        // No lifecycle binding is applied, so the service is called whenever the result arrives.
        api.getStartUpInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {

                    @Override
                    public void onNexted(Object o) {
                        // The cast assumes the API emits a StartUpBean; any other type throws
                        // ClassCastException.
                        handleStartUp((StartUpBean) o);
                    }

                    public void handleStartUp(StartUpBean bean) {
                        // A nonzero code is dropped silently: no toast and no call to the service.
                        if (bean.code == 0) {
                            service.updateAd(bean.data);
                        }
                    }
                });
    }
}
