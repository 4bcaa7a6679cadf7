/*
 * Loads the waybill list for status value 3 page by page into WayBillCancelFragment, using the
 * inherited currentPage counter. A refresh starts over at page 1 and re-enables load-more. Results
 * and failures come back to the fragment on the main thread, tied to its lifecycle.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.WayBillCancelFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WayBillCancelPresenter extends BaseController {
    WayBillCancelFragment fragment;


    public WayBillCancelPresenter(WayBillCancelFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Pages hold 20 items. currentPage is incremented before the call and rolled back when fewer
     * than 20 come back, so the next load-more repeats that page. A non-zero code rolls it back
     * too, stops the refresh indicator and shows the toast; a network failure also rolls it back.
     */
    public void loadCancelledWayBills(boolean showProgress, boolean isRefresh) {
        // Without network the fragment goes to ERROR and currentPage is left unchanged.
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }
        if (showProgress)
            fragment.setState(LoadState.LOADING);

        if (isRefresh) {
            // Reset to 0 so the increment below asks for page 1. LOADING, if requested, is already
            // set by this point.
            currentPage = 0;
            fragment.enableLoadMore();
        }

        currentPage++;
        // Status 3 with a page size of 20, which must match the size check in handleWayBills.
        api.getGoodsBillList(3, currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleWayBills((WayBillBean) o);
                    }

                    public void handleWayBills(WayBillBean wayBillBean) {
                        if (wayBillBean.getCode() == 0) {
                            List<WayBillBean.DataBean> orders = wayBillBean.getData();
                            // Example: page 2 returning 7 orders sets currentPage back to 1.
                            if (orders.size() < 20) currentPage--;
                            fragment.showWayBills(isRefresh, orders);
                        } else {
                            currentPage--;
                            fragment.stopRefresh();
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }

                    // Only the page counter changes; the view's state and refresh indicator are
                    // left as they were.
                    @Override
                    public void error(Throwable e) {
                        currentPage--;
                    }
                });
    }


}
