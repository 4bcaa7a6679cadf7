/*
 * Loads goods details by id for GoodsDetailActivity and drives its load state. The state is ERROR
 * when there is no network and LOADING while the request runs on a new thread. After that, either
 * the data arrives or the state returns to ERROR. Code 0 passes bean.getData() to onDataLoaded.
 * Other codes show network_connect_fail and set ERROR, and a failed request sets ERROR without a
 * toast.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.GoodsDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter extends BaseController {

    GoodsDetailActivity activity;

    public GoodsDetailPresenter(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading state is set only after the network check passes, so an offline call goes
     * straight to ERROR. On success, any further state change is left to onDataLoaded.
     */
    public void loadGoodsDetail(String goodsId) {
        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }
        activity.setState(LoadState.LOADING);
        api.getMyGoodsInfo(goodsId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<GoodsDetailBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onGoodsDetailLoaded((GoodsDetailBean) bean);
            }

            public void onGoodsDetailLoaded(GoodsDetailBean bean) {
                if (bean.getCode() == 0) {
                    activity.onDataLoaded(bean.getData());
                } else {
                    showToast(getString(R.string.network_connect_fail));
                    activity.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                activity.setState(LoadState.ERROR);
            }
        });
    }
}
