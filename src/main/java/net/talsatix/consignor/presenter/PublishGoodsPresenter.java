/*
 * Runs the paged goods list of PublishGoodsFragment and the actions on it: clearing all goods,
 * deleting or taking one offline, and checking today's total for a red-dot prompt. pageIndex is
 * the shared paging state. loadGoodsList increments it before each request and steps it back when
 * a page is short or rejected, so the next load asks for the same page again. Each successful
 * change action reloads the list from page 1. onShipperInfoLoaded, a BaseController hook,
 * refreshes the fragment's warning bar.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.bean.RefreshGoodsTotalBean;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;
import net.talsatix.consignor.utils.DialogUtils;

import com.analytics.agent.AnalyticsAgent;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishGoodsPresenter extends BaseController {

    PublishGoodsFragment fragment;
    /**
     * Number of the last page requested and kept. 0 means nothing is loaded yet, so the first
     * request is for page 1.
     */
    int pageIndex;

    public PublishGoodsPresenter(PublishGoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取货源列表
     */
    public void loadGoodsList(boolean showLoading, boolean refresh) {
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }

        if (showLoading) {
            fragment.setState(LoadState.LOADING);
        }

        // A refresh restarts paging at 0 and re-enables pull-load on the fragment.
        if (refresh) {
            pageIndex = 0;
            fragment.enablePullLoad();
        }

        // Pages hold 20 items. For example, after a refresh pageIndex goes from 0 to 1 and page 1
        // is requested; the next load-more asks for page 2.
        api.getGoodsList(++pageIndex, 20, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onGoodsLoaded((GoodsListBean) t);
                    }

                    private void onGoodsLoaded(GoodsListBean result) {
                        if (result.getCode() == 0) {
                            List<GoodsListBean.DataBean> list = result.getData();
                            // Each successful page also updates AppContext's server time offset
                            // from the reply's time.
                            AppContext.getInstance().setServerTimeOffset(result.getTime());
                            fragment.showGoodsList(refresh, list);
                            // A page with fewer than 20 items steps pageIndex back. For example,
                            // page 2 returns 7 items, pageIndex goes back to 1, and the next
                            // load-more requests page 2 again.
                            if (list.size() < 20) {
                                pageIndex--;
                            }
                        } else {
                            // A non-zero code steps pageIndex back and stops the refresh indicator
                            // but leaves the page state unchanged.
                            pageIndex--;
                            fragment.stopListLoading();
                            showToast(result.getMsg());
                        }
                    }

                    // A stream error dismisses the shared loading dialog, stops the list spinner
                    // and shows ERROR. pageIndex is left as it is on this path.
                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dismissLoading();
                        fragment.stopListLoading();
                        fragment.setState(LoadState.ERROR);
                    }
                });
    }


    /**
     * 一键清空货源列表
     */
    public void clearGoods() {
        // When offline, clearing does nothing and gives no feedback.
        if (!checkNetwork()) {
            return;
        }
        api.refreshGoodsTime()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        // The reload is asynchronous, so dismissLoadingDialog runs before the new list
                        // arrives.
                        loadGoodsList(true, true);//从头重新加载列表
                        fragment.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 小红点：检测是否需要显示小红点提示
     */
    public void loadGoodsTotal() {
        if (!checkNetwork()) {
            return;
        }

        // Results go to a pair of Action1 callbacks rather than to SuccessFunction.
        api.getTotalGoodsOutToday()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<RefreshGoodsTotalBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RefreshGoodsTotalBean>() {
                    @Override
                    public void call(RefreshGoodsTotalBean goodsTotalBean) {
                        onTotalLoaded(goodsTotalBean);
                    }

                    private void onTotalLoaded(RefreshGoodsTotalBean goodsTotalBean) {
                        if (goodsTotalBean.code == 0) {
                            // The refresh prompt shows only when total is above 0. A non-zero code changes
                            // nothing.
                            fragment.showLoadingDialog(goodsTotalBean.data.total > 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onTotalError(e);
                    }

                    private void onTotalError(Throwable e) {
                    }
                });
    }

    public void deleteGoods(String goodsId) {
        if (!checkNetwork()) {
            return;
        }
        // The DialogUtils loading dialog is shown before the delete. In this class
        // DialogUtils.dismissLoading is called only from loadGoodsList's error path.
        DialogUtils.showLoading(fragment.getActivity());
        api.deleteGoods(goodsId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        showToast("操作成功");
                        pageIndex=0;
                        // The reload passes showLoading false, so the list stays on screen instead
                        // of switching to LOADING.
                        loadGoodsList(false, true);
                    }
                });
    }

    /**
     * 下线货源
     */
    public void offlineGoods(String goodsId) {
        if (!checkNetwork()) {
            return;
        }
        // Taking goods offline calls refreshGoodsTimeById with the goods id. On success it records
        // analytics event 14000 and reloads from page 1 with the loading state.
        api.refreshGoodsTimeById(goodsId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        showToast("操作成功");
                        AnalyticsAgent.track(fragment.getContext(), "14000");
                        loadGoodsList(true, true);
                    }
                });
    }

    @Override
    public void onShipperInfoLoaded() {
        fragment.refreshWarningBar();
    }

}
