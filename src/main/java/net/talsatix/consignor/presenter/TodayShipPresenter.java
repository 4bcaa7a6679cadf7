/*
 * Backs TodayShipFragment with three jobs: an area list for its filter popup, a paged ship list
 * filtered by area, goods number and ship date, and a five-minute poll of how many ships match.
 * The area list is cached in AppContext, so once it is cached loadShips rebuilds the popup without
 * calling the server. Paging uses the inherited currentPage counter at 20 items per page. The
 * poll's Subscription lives in subscription5 so it can be replaced or stopped. Results arrive on
 * the main thread and end with the fragment's lifecycle.
 */
package net.talsatix.consignor.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.Area;
import net.talsatix.consignor.bean.ShipCountBean;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;
import net.talsatix.consignor.utils.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TodayShipPresenter extends BaseController {

    /**
     * Target of every callback and the source of the lifecycle binding.
     */
    TodayShipFragment fragment;
    /**
     * Set by startCountPolling and nulled by stopCountPolling; non-null means a poll is running.
     */
    private Subscription subscription5;


    public TodayShipPresenter(TodayShipFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * A cached list returns early, before the network check and without touching LoadState.
     */
    public void loadShips() {
        List<Update_location_result.Data> locationData = AppContext.getInstance().getLocationData();
        if (locationData != null) {
            updateAreas(locationData);
            return;
        }

        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }

        fragment.setState(LoadState.LOADING);
        api.getAreaListForSearch()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleLocationResult((Update_location_result) o);
                    }

                    public void handleLocationResult(Update_location_result locationResult) {
                        if (locationResult.getCode() == 0) {
                            List<Update_location_result.Data> list = locationResult.getData();
                            // The list is cached before the popup is built, so the next loadShips
                            // takes the early return.
                            AppContext.getInstance().setLocationData(list);
                            updateAreas(list);
                        } else {
                            // A non-zero code only shows the toast; no popup is built.
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }
                });
    }

    /**
     * Maps each location entry, in order, to an Area whose code is the area id as a string and
     * whose name is the area name; for example, id 12 becomes code "12". Both the Area list and
     * the raw list go to createAreaPopup with matching indexes. An empty list still produces a
     * createAreaPopup call with no areas.
     */
    private void updateAreas(List<Update_location_result.Data> list) {
        ArrayList<Area> areas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Area area = new Area();
            Update_location_result.Data location = list.get(i);
            int group_id = location.getArea_id();
            String group_name = location.getArea_name();

            area.setCode(group_id + "");
            area.setName(group_name);

            areas.add(area);
        }
        fragment.createAreaPopup(areas, list);
    }


    /**
     * A refresh resets to page 1, re-enables pull-to-load and hides the new-ship tip. The LOADING
     * state is set before the refresh steps here. Request errors set ERROR, while non-zero codes
     * show a toast and step the page back.
     */
    public void loadShipList(final Integer area, final Integer goodsNum, final Integer shipDate, boolean showProgress, final boolean isRefresh) {
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }

        if (showProgress)
            fragment.setState(LoadState.LOADING);

        if (isRefresh) {
            // Reset to 0 so the increment below requests page 1.
            currentPage = 0;
            fragment.enablePullLoad();
            fragment.hideNewShipTip();
        }

        currentPage++;
        api.getShipList(area, goodsNum, shipDate, currentPage, 20)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleShipList((ShipRecommendBean) o);
                    }

                    public void handleShipList(ShipRecommendBean shipRecommendBean) {
                        if (shipRecommendBean.getCode() == 0) {
                            List<ShipRecommendBean.DataBean> list = shipRecommendBean.getData();
                            // Example: page 2 with 15 ships sets currentPage back to 1, so the
                            // next load-more requests page 2 again.
                            if (list.size() < 20) currentPage--;
                            // The server time is stored before onShipsLoaded runs.
                            AppContext.getInstance().setServerTimeOffset(shipRecommendBean.getTime());
                            fragment.onShipsLoaded(list, isRefresh);
                        } else {
                            currentPage--;
                            showToast(getString(R.string.network_connect_fail));
                        }
                    }

                    // currentPage keeps the value it was advanced to before the request; only the
                    // view state changes.
                    @Override
                    public void error(Throwable throwable) {
                        fragment.setState(LoadState.ERROR);
                    }
                });

    }


    /**
     * Unlike the activity's poll, a missing network here sets ERROR on the whole fragment. The
     * filters are final so the tick function can reuse them on every poll.
     */
    public void startCountPolling(final Integer area, final Integer goodsNum, final Integer shipDate, final Integer time) {
        if (!checkNetwork()) {
            fragment.setState(LoadState.ERROR);
            return;
        }
        // Ends any running poll so only one interval feeds showNewShipCount.
        stopCountPolling();
        Logger.log("\u542f\u52a8\u5b9a\u65f6\u83b7\u53d6\u6d88\u606f\u6570\u91cf");
        // Poll the ship count every five minutes
        subscription5 = Observable.interval(5, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<Long, Observable<ShipCountBean>>() {
                    // Runs once per tick with the same filters. Note the argument order: time is
                    // passed before shipDate to getTotalShipList.
                    @Override
                    public Observable<ShipCountBean> call(Long aLong) {
                        // A failed request skips this round instead of ending the poll.
                        return api.getTotalShipList(area, goodsNum, time, shipDate)
                                .onErrorResumeNext(Observable.<ShipCountBean>empty());
                    }


                })
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleShipCount((ShipCountBean) o);
                    }

                    public void handleShipCount(ShipCountBean shipCountBean) {
                        // Only code 0 updates the count. total_ship arrives as a string and must
                        // parse as an integer; for example, "5" shows 5.
                        if (shipCountBean.getCode() == 0) {
                            int count = Integer.parseInt(shipCountBean.getData().getTotal_ship());
                            fragment.showNewShipCount(count);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Does nothing when no poll is running; nulling the field marks the poll as stopped for the
     * next start.
     */
    public void stopCountPolling() {
        if (subscription5 != null) {
            subscription5.unsubscribe();
            subscription5 = null;
        }
    }


}
