/*
 * Loads, page by page, the requests made against one goods item, and sends agreeRequest and
 * rejectRequest calls for ReserveViewerActivity. Paging relies on the inherited currentPage. Each
 * load increments it before the request and steps it back when a page is short, the request fails
 * or the server returns a non-zero code. It also maps the BaseController shipper hooks to the
 * activity's verify results.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ReserveListBean;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.ReserveViewerActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReserveViewerPresenter extends BaseController {

    ReserveViewerActivity activity;

    public ReserveViewerPresenter(ReserveViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * isShowLoading only controls the LOADING state. isRefresh restarts from page 1 and re-enables
     * load-more. Pages hold 20 items.
     */
    public void loadReserveList(boolean isShowLoading, boolean isRefresh, String goodId) {

        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }

        if (isShowLoading) {
            activity.setState(LoadState.LOADING);
        }

        if (isRefresh) {
            currentPage = 0;
            activity.enableLoadMore();
        }

        // A refresh sets currentPage to 0 and requests page 1. If 20 items return, currentPage
        // stays 1 and the next call asks for page 2. If 12 return, it drops back to 0, so a later
        // call asks for page 1 again. A non-zero code or an error also steps back, so a retry asks
        // for the same page.
        api.getGoodsRequestList(goodId, 0, ++currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleReserveList((ReserveListBean) bean);
                    }

                    public void handleReserveList(ReserveListBean bean) {

                        if (bean.getCode() == 0) {

                            List<ReserveListBean.DataBean> datalist = bean.getData();

                            if (datalist.size() < 20) {
                                currentPage--;
                            }

                            activity.showReserveList(isRefresh, datalist);
                        } else {
                            // On a server error the list is left as it was: the toast shows and
                            // the state goes to SUCCESS rather than ERROR.
                            currentPage--;
                            showToast(getString(R.string.network_connect_fail));
                            activity.setState(LoadState.SUCCESS);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        currentPage--;
                    }
                });
    }

    /**
     * Sends agreeRequest for reserveId after a silent offline check and the loading dialog. On
     * success, the activity's onReserveSubmitted runs.
     */
    public void deleteReserve(String reserveId) {

        if (!checkNetwork()) return;

        DialogUtils.showLoading(activity);
        api.agreeRequest(reserveId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {

                    @Override
                    protected void onSuccess() {
                        activity.onReserveSubmitted();
                    }
                });
    }

    /**
     * Mirrors the method above with rejectRequest, ending in onCancelSubmitted.
     */
    public void cancelReserve(String reserveId) {

        if (!checkNetwork()) return;

        DialogUtils.showLoading(activity);
        api.rejectRequest(reserveId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {

                    @Override
                    protected void onSuccess() {
                        activity.onCancelSubmitted();
                    }
                });
    }

    @Override
    public void onShipperInfoLoaded() {
        activity.onVerifyPassed();
    }

    /**
     * Both failure hooks end in onVerifyFailed, and the error code is not used.
     */
    @Override
    public void onLoadError() {
        activity.onVerifyFailed();
    }

    @Override
    public void onUserInfoError(int code) {
        activity.onVerifyFailed();
    }
}
