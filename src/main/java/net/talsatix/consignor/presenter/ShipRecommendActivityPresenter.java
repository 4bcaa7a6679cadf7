/*
 * Drives ShipRecommendActivity with four jobs: a five-minute poll of the recommended-ship totals
 * for one goods id, a one-shot load of that goods' detail, a user-log upload, and relays of
 * user-info hooks to the view. The poll's Subscription is kept in subscription4, so
 * startCountPolling can end any earlier poll before starting a new one and stopPolling can end it
 * on demand. The lifecycle binding also ends the poll along with the activity. All results are
 * observed on the main thread.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.bean.RecommendCountBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.ShipRecommendActivity;
import net.talsatix.consignor.utils.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShipRecommendActivityPresenter extends BasePresenter<ShipRecommendActivity> {

    /**
     * Non-null only while a poll started by startCountPolling is running; stopPolling clears it.
     */
    private Subscription subscription4;

    public ShipRecommendActivityPresenter(ShipRecommendActivity view) {
        super(view);
    }


    /**
     * Without network it returns quietly, leaving any running poll and the view untouched.
     */
    public void startCountPolling(final String goodsId) {
        if (!checkNetwork()) {
            return;
        }
        // Ends the previous poll first, so repeated calls never leave two intervals pushing counts
        // to the view.
        stopPolling();
        Logger.log("\u542f\u52a8\u5b9a\u65f6\u83b7\u53d6\u8239\u8236\u9884\u7ea6\u6d88\u606f");
        // Poll the recommendation count every five minutes
        subscription4 = Observable.interval(5, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<RecommendCountBean>>() {
                    // Each tick, whatever its index, fetches fresh totals for the same goodsId.
                    // The first tick fires five minutes after start, not at once.
                    @Override
                    public Observable<RecommendCountBean> call(Long aLong) {
                        // A failed request skips this round instead of ending the poll.
                        return api.getTotalGoodsShip(goodsId)
                                .onErrorResumeNext(Observable.<RecommendCountBean>empty());
                    }

                })
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleRecommendCount((RecommendCountBean) o);
                    }

                    // Only code 0 updates the count; other codes leave the last shown value in
                    // place.
                    public void handleRecommendCount(RecommendCountBean recommendCountBean) {
                        if (recommendCountBean.getCode() == 0) {
                            // Both totals arrive as strings and must parse as integers. For
                            // example, around "3" and local "4" show 7.
                            int around = Integer.parseInt(recommendCountBean.getData().getTotal_ship_around());
                            int local = Integer.parseInt(recommendCountBean.getData().getTotal_ship_local());

                            view.showNewMsgCount(around + local);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Does nothing when no poll is running. Nulling the field lets the next call tell the two
     * states apart.
     */
    public void stopPolling() {
        if (subscription4 != null) {
            subscription4.unsubscribe();
            subscription4 = null;
        }
    }


    /**
     * Runs without a network check or LoadState change. Code 0 shows the detail, and any other
     * code only shows the connect-failure toast.
     */
    public void loadGoodsDetail(String goodsId) {
        api.getMyGoodsInfo(goodsId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleGoodsDetail((GoodsDetailBean) o);
                    }

                    public void handleGoodsDetail(GoodsDetailBean goodsDetailBean) {
                        if (goodsDetailBean.getCode() == 0) {
                            view.showGoodsDetail(goodsDetailBean.getData());
                        } else {
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }
                });
    }


    /**
     * The response reaches handleResponse, but nothing is read from it.
     */
    public void submitParams(LinkedHashMap<String, String> map) {
        request(api.addUserLog(map), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResponse((ResponseBean) data);
            }

            public void handleResponse(ResponseBean responseBean) {
            }
        });
    }


    @Override
    public void onShipperInfoLoaded() {
        view.onUserInfoLoaded();
    }

    @Override
    public void onLoadError() {
        view.onUserInfoFailed();
    }

    /**
     * All error codes collapse into onUserInfoFailed, the same call onLoadError makes.
     */
    @Override
    public void onUserInfoError(int errorCode) {
        view.onUserInfoFailed();
    }
}
