/*
 * Loads one bid's goods details for BidGoodsDetailActivity and routes the outcome back to it. The
 * request runs on the io scheduler, ends with the activity's lifecycle and is observed on the main
 * thread. There the SuccessFunction callbacks choose between showGoodsDetail and showError.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BidGoodsInfoBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.BidGoodsDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidGoodsDetailPresenter extends BaseController {

    BidGoodsDetailActivity activity;

    public BidGoodsDetailPresenter(BidGoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * bidNo is passed straight to the API. Each call starts its own request, and nothing here
     * cancels an earlier one except the lifecycle binding.
     */
    public void loadGoodsInfo(String bidNo) {
        api.getBidGoodsInfo(bidNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BidGoodsInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onGoodsInfoLoaded((BidGoodsInfoBean) bean);
            }

            // Code 0 shows the details. Otherwise the server message is shown and
            // showError is called.
            public void onGoodsInfoLoaded(BidGoodsInfoBean bean) {
                if (bean.code == 0) {
                    activity.showGoodsDetail(bean.data);
                } else {
                    showToast(bean.msg);
                    activity.showError();
                }
            }

            // A failed request calls showError, the same as a non-zero code, but without
            // a toast.
            @Override
            public void error(Throwable e) {
                activity.showError();
            }
        });
    }

}
