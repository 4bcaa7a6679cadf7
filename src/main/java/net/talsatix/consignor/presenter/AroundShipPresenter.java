/*
 * Loads the ship list for a given range page by page, 20 items a page, and hands each page to the
 * fragment it was built with. The inherited currentPage counter is the shared state. A refresh
 * resets it to 0 and each request pre-increments it. A short page, an error code or a failed call
 * steps it back by one, so the next load asks for the same page again. The request runs off the
 * main thread, its result comes back on the main thread, and it is bound to the fragment's
 * lifecycle.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.fragment.AroundShipFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AroundShipPresenter extends BaseController {
    AroundShipFragment fragment;

    public AroundShipPresenter(AroundShipFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * firstLoad only decides whether the loading state is shown. isRefresh resets paging, and it
     * is passed on so the fragment knows whether this page starts a new list.
     */
    public void loadAroundShips(String range, boolean firstLoad, final boolean isRefresh) {
        // When offline, the fragment goes to ERROR and no request is made, so currentPage stays as
        // it was.
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }

        if (isRefresh) {
            currentPage = 0;
            fragment.enableLoadMore();
        }

        if (firstLoad) {
            fragment.setState(LoadState.LOADING);
        }

        // The pre-increment means the first request after a refresh asks for page 1: currentPage 0
        // becomes 1, then 2 on the next load-more.
        api.getAroundShipList(range, ++currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<ShipRecommendBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<ShipRecommendBean>() {
                    @Override
                    public void onNexted(ShipRecommendBean shipRecommendBean) {
                        handleResult(shipRecommendBean);
                    }

                    public void handleResult(ShipRecommendBean result) {
                        if (result.getCode() == 0) {
                            List<ShipRecommendBean.DataBean> list = result.getData();

                            // A page of fewer than 20, for example 12 items on page 3, drops
                            // currentPage back to 2, so a later load-more asks for page 3 again.
                            if (list.size() < 20) { //是否加载全部
                                currentPage--;
                            }

                            fragment.showShipList(isRefresh, list);
                        } else {
                            // A non-zero code shows the toast and steps currentPage back; the list is
                            // left as it was.
                            currentPage--;
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A failed call only undoes the pre-increment. No toast is shown and the
                        // fragment's state is not changed here.
                        currentPage--;
                    }
                });
    }
}
