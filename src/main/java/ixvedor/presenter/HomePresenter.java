/*
 * Feeds the home screen from three separate requests: the paged home list, the banner ads, and a
 * check of invoice heads. Each is started on its own and reports to its own view method.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrHomeActivity;
import ixvedor.bean.ThrAdBean;
import ixvedor.bean.ThrHomeBean;
import ixvedor.bean.ThrInvoiceHeadBean;

public class HomePresenter extends BasePresenter<ThrHomeActivity> {
    public HomePresenter(ThrHomeActivity view) {
        super(view);
    }

    /**
     * 加载首页的列表
     *
     * @param page
     */
    public void loadHomeData(int page) {
        // Pages hold 20 items; result.total travels with the data, and the flag is true only for
        // page 1. Both a failure message and a thrown error end in showLoadError.
        request(RequestFactory.getHomeList(page, 20), new ResponseCallback<ThrHomeBean>() {
            @Override
            public void onSuccess(ThrHomeBean result) {
                view.onHomeListLoaded(result.data, page == 1, result.total);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showLoadError();
            }

            @Override
            public void error(Throwable exception) {
                view.showLoadError();
            }
        });
    }

    public void loadAd() {
        request(RequestFactory.getAds(), new ResponseCallback<ThrAdBean>() {
            @Override
            public void onSuccess(ThrAdBean result) {
                // Only the adsmid part of the ad data reaches the banner; errors are not handled
                // here.
                view.showBanner(result.data.adsmid);
            }
        });
    }

    public void loadInvoiceHead() {
        // Passes 1 and 1 where the invoice head list passes a page and 20; a thrown error shows a
        // network error.
        request(RequestFactory.getInvoiceHeads(1, 1), new ResponseCallback<ThrInvoiceHeadBean>() {
            @Override
            public void onSuccess(ThrInvoiceHeadBean result) {
                view.onInvoiceHeadChecked(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.showNetworkError();
            }
        });
    }


}
