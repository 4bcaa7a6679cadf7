/*
 * Fetches the area list for the search screen and hands it to SearchActivity.buildAreas.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.SearchDataBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.SearchActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BaseController {

    SearchActivity activity;

    public SearchPresenter(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns silently when offline. Only code 0 reaches the activity; other codes are dropped
     * without a message.
     */
    public void loadSearchData() {

        if(!checkNetwork()) return;

        // Runs on a new thread, is bound to the activity lifecycle and delivers on the main
        // thread, where buildAreas is called.
        api.searchAreaList()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleSearchData((SearchDataBean) bean);
                    }

                    public void handleSearchData(SearchDataBean bean){

                        if(bean.getCode() == 0){

                            activity.buildAreas(bean.getData());
                        }
                    }
                });
    }
}
