/*
 * Pages through the goods list for ChooseGoodsActivity and shows only goods whose status is "0".
 * It can also ask the server to refresh goods times and then reload from the first page. loadGoods
 * drives the currentPage counter: it resets it on pull-to-refresh and advances it before each
 * request. It steps the counter back when a page is short, the server rejects it or the request
 * fails, so the next call asks for that page again. refreshGoods chains into loadGoods(true, true)
 * on success, which also sets the loading state.
 */
package net.talsatix.consignor.presenter;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.ChooseGoodsActivity;
import net.talsatix.consignor.utils.DialogUtils;

import com.trello.rxlifecycle.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseGoodsPresenter extends BaseController {

    ChooseGoodsActivity activity;

    public ChooseGoodsPresenter(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Without a network the screen goes to the error state and no request is made. isShowLoading
     * only decides whether the loading state is set first, and isPullToRefresh is also passed on
     * to showGoods. Example: after two full pages currentPage is 2. A pull-to-refresh sets it to 0
     * and fetches page 1, and if that page holds 20 items currentPage stays at 1.
     */
    public void loadGoods(boolean isShowLoading, final boolean isPullToRefresh) {
        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }
        if (isShowLoading) {
            activity.setState(LoadState.LOADING);
        }
        if (isPullToRefresh) {      // 从第1页开始刷新
            currentPage = 0;
            activity.onSelectionChanged();
        }
        // currentPage is advanced before the request, so it names the page being fetched. The page
        // size of 20 must match the size check in the success path. This request is released when
        // the activity is destroyed.
        api.getGoodsList(++currentPage, 20, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<GoodsListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object response) {
                onGoodsLoaded((GoodsListBean) response);
            }

            public void onGoodsLoaded(GoodsListBean bean) {
                if (bean.getCode() == 0) {
                    List<GoodsListBean.DataBean> goodsList = bean.getData();
                    // The server time offset is taken from the same response before filtering, and
                    // only for code 0.
                    AppContext.getInstance().setServerTimeOffset(bean.getTime());
                    // The size check below uses the unfiltered list, so a full page keeps the
                    // counter even if filtering shows fewer rows. With 20 items of which 5 have
                    // status "0", five are shown and the next call asks for the following page.
                    filterAvailableGoods(goodsList, isPullToRefresh);
                    if (goodsList.size() < 20) {        // 当没有下一页数据了的时候currentPage--
                        currentPage--;
                    }
                } else {
                    // A rejected page is rolled back so that the next load requests it again.
                    currentPage--;
                    activity.stopRefreshing();
                    showToast(bean.getMsg());
                }
            }

            // This overrides onError rather than error. Besides rolling back the page, it
            // dismisses the loading dialog and stops the refresh indicator.
            @Override
            public void onError(Throwable e) {
                currentPage--;
                DialogUtils.dismissLoading();
                activity.stopRefreshing();
            }
        });
    }

    /**
     * Builds a new list, leaves goodsList untouched and keeps the server's order. "0".equals also
     * skips entries whose status is null. The result always goes to showGoods, even when it is
     * empty.
     */
    private void filterAvailableGoods(List<GoodsListBean.DataBean> goodsList, final boolean isPullToRefresh) {
        List<GoodsListBean.DataBean> filterList = new ArrayList<>();
        for (GoodsListBean.DataBean dataBean : goodsList) {
            if ("0".equals(dataBean.getStatus())) {
                filterList.add(dataBean);
            }
        }
        activity.showGoods(isPullToRefresh, filterList);       // 显示货源信息
    }

    /**
     * Returns silently without a network, while loadGoods sets the error state in that case. On
     * success it reloads with the loading state shown and then dismisses the activity's loading
     * dialog.
     */
    public void refreshGoods() {
        if (!checkNetwork()) {
            return;
        }
        // 请求成功后重刷列表
        api.refreshGoodsTime()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ArrayAction() {

            @Override
            protected void onSuccess() {
                loadGoods(true, true);
                activity.dismissLoading();
            }
        });
    }
}
