/*
 * Pages through the waybill list, 20 items a page, and hands each page to the fragment. The
 * inherited currentPage counter holds the last page requested. Loading the newest resets it to 0
 * and each request pre-increments it. A short page, an error code or a failed call steps it back
 * by one. The request runs off the main thread, its result returns on the main thread, and it is
 * bound to the fragment's lifecycle.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.fragment.WayBillTransFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WayBillTransPresenter extends BaseController {

    WayBillTransFragment fragment;

    public WayBillTransPresenter(WayBillTransFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 分页加载运单列表,每页20条
     */
    public void loadWayBills(boolean showLoadingLayout, final boolean isLoadNew) {
        // When offline, ERROR is set and nothing else changes, including currentPage.
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }
        if (showLoadingLayout) {
            fragment.setState(LoadState.LOADING);
        }

        if (isLoadNew) { //加载最新
            currentPage = 0;
            fragment.enableLoadMore();
        }

        // The first argument is fixed at 1. Because the page is pre-incremented, the request after
        // a reset asks for page 1.
        api.getGoodsBillList(1, ++currentPage, 20).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<WayBillBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WayBillBean>() {
                    @Override
                    public void onNexted(WayBillBean wayBillBean) {
                        handleResult(wayBillBean);
                    }

                    public void handleResult(WayBillBean result) {
                        if (result.getCode() == 0) {
                            List<WayBillBean.DataBean> list = result.getData();

                            // For example, 7 items on page 2 bring currentPage back to 1, so the
                            // next load-more asks for page 2 again.
                            if (list.size() < 20) { //是否加载全部
                                currentPage--;
                            }

                            fragment.showWayBills(isLoadNew, list);
                        } else {
                            currentPage--;
                            // Unlike the short-page path, an error code also stops the refresh
                            // indicator. The list itself is left unchanged.
                            fragment.stopRefresh();
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        currentPage--;
                    }
                });
    }
}
