/*
 * Backs BidShipDetailActivity with two calls: loading a bid shipment's details and submitting a
 * tender for it. Both run on the io scheduler, are bound to the activity's lifecycle and report on
 * the main thread. On load, code 0 goes to showBidInfo, and a non-zero code (with a toast) or a
 * failed request both call onSelectionChanged. On submission, code 0 calls onBidSuccess, and any
 * other code only shows the server message.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BidShipInfoBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.BidShipDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidShipDetailPresenter extends BaseController {

    BidShipDetailActivity activity;

    public BidShipDetailPresenter(BidShipDetailActivity activity) {
        this.activity = activity;
    }

    public void loadShipInfo(String bidNo) {
        api.getBidShipInfo(bidNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BidShipInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onShipInfoLoaded((BidShipInfoBean) bean);
            }

            public void onShipInfoLoaded(BidShipInfoBean bean) {
                if (bean.code == 0) {
                    activity.showBidInfo(bean.data);
                } else {
                    showToast(bean.msg);
                    activity.onSelectionChanged();
                }
            }

            @Override
            public void error(Throwable e) {
                activity.onSelectionChanged();
            }
        });
    }

    /**
     * params is sent as the caller built it, and LinkedHashMap keeps its keys in insertion order.
     * No error override is given, so a failed request never reaches onBidSuccess.
     */
    public void submitShipBid(LinkedHashMap<String, String> params) {
        api.addShipTender(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onBidSubmitted((MsgBean) bean);
            }

            public void onBidSubmitted(MsgBean bean) {
                if (bean.code == 0) {
                    activity.onBidSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

}
