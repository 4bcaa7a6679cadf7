/*
 * Searches for ships by type and key for WebShipDynamicActivity, keeping only the latest search
 * alive.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.SearchShipBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WebShipDynamicActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebShipDynamicPresenter extends BaseController {

    WebShipDynamicActivity activity;

    /**
     * Holds the current search so that a new one can cancel it. Requests here are not bound to the
     * activity lifecycle.
     */
    private Subscription searchSubscription;

    public WebShipDynamicPresenter(WebShipDynamicActivity activity) {
        this.activity = activity;
    }


    public void searchShip(int type, String key) {

        if(!checkNetwork()) return;

        if(searchSubscription != null){
            searchSubscription.unsubscribe();
        }

        // Removes every space, not just those at the ends, so "AB 12 3" becomes "AB123". key must
        // not be null.
        key = key.replace(" ","");

        searchSubscription = api.searchShip(type, key)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleSearchShip((SearchShipBean) bean);
                    }


                    public void handleSearchShip(SearchShipBean bean){

                        // Non-zero codes show nothing. Only a transport error triggers
                        // showNoResultTip, and that override skips the base onError.
                        if(bean.code == 0){

                            activity.showSearchResults(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showNoResultTip();
                    }
                });
    }

}
