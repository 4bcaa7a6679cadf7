/*
 * Loads the list of recommended ships for an id page by page into ShipRecommendFragment, using the
 * currentPage counter inherited from BaseController. Each response's server time is stored in
 * AppContext before the page is shown. Failures step currentPage back so the same page can be
 * requested again.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.ShipRecommendFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipRecommendFragmentPresenter extends BaseController {
    ShipRecommendFragment fragment;


    public ShipRecommendFragmentPresenter(ShipRecommendFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * showProgress picks how failures are shown: the full ERROR state when true, or just stopping
     * the list's loading indicator when false. In this method the refresh reset runs before
     * LOADING is set.
     */
    public void loadRecommendList(String id, final boolean showProgress, final boolean isRefresh) {
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }

        if (isRefresh) {
            // Reset to 0 so the increment below requests page 1.
            currentPage = 0;
            fragment.enableLoadMore();
        }

        if (showProgress)
            fragment.setState(LoadState.LOADING);
        currentPage++;
        api.getLocalShipList(id, currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleRecommendList((ShipRecommendBean) o);
                    }

                    public void handleRecommendList(ShipRecommendBean shipRecommendsBean) {
                        if (shipRecommendsBean.getCode() == 0) {
                            // Example: page 3 returns 12 items, so currentPage drops back to 2 and
                            // the next load-more asks for page 3 again.
                            List<ShipRecommendBean.DataBean> data = shipRecommendsBean.getData();

                            // A short page means there is nothing more; stay on this page
                            if (data.size() < 20) currentPage--;
                            // The server time is recorded before the fragment sees the data.
                            AppContext.getInstance().setServerTimeOffset(shipRecommendsBean.getTime());
                            fragment.onDataLoaded(isRefresh, data);
                        } else {
                            currentPage--;
                            if (showProgress) fragment.setState(LoadState.ERROR); else fragment.stopListViewLoading();
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }

                    // Same rollback and display choice as a non-zero code, minus the toast.
                    @Override
                    public void error(Throwable e) {
                        currentPage--;
                        if (showProgress) fragment.setState(LoadState.ERROR); else fragment.stopListViewLoading();
                    }
                });
    }


}
