/*
 * Handles tax payment for a waybill in TaxApplyPayActivity. loadTaxPay fetches payment data for
 * handlePayCheck, and payTax confirms payment of an id, then calls onSelectionChanged.
 * loadTaxPayDetail fetches tax info for handlePayInfo, and loadWaybillInfo loads the waybill for
 * showWaybillInfo. Each request runs off the main thread, is bound to the activity lifecycle and
 * shows a non-zero code as a toast; only loadWaybillInfo also sets LoadState.ERROR, on both a bad
 * code and a stream error.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.TaxApplyPayActivity;
import noship.bean.TaxPayBean;
import noship.bean.TaxPayInfoBean;
import noship.bean.WaybillInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 税费支付
 */

public class TaxApplyPayPresenter extends BaseController {


    /**
     * Target of every callback, set once in the constructor.
     */
    TaxApplyPayActivity activity;

    public TaxApplyPayPresenter(TaxApplyPayActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取支付信息
     */
    public void loadTaxPay(String waybillNo) {
        // The reply data goes to handlePayCheck. A non-zero code only toasts and does not change
        // the load state.
        api.payWaybillTax(waybillNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<TaxPayBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<TaxPayBean>() {
                    @Override
                    public void onNexted(TaxPayBean taxPayBean) {
                        handleResult(taxPayBean);
                    }

                    public void handleResult(TaxPayBean taxPayBean) {
                        if (taxPayBean.code == 0) {
                            activity.handlePayCheck(taxPayBean.data);
                        } else {
                            showToast(taxPayBean.msg);
                        }
                    }
                });

    }

    /**
     * Confirms payment for the given id. On code 0 the activity is notified through
     * onSelectionChanged, and otherwise the server message is toasted. This subscriber does not
     * override error, so stream failures go to SuccessFunction's own handling.
     */
    public void payTax(String id){
        api.confirmPayWaybillTax(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean msgBean) {
                        if (msgBean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(msgBean.msg);
                        }
                    }
                });

    }

    /**
     * Fetches the tax details for id and passes them to handlePayInfo. Like loadTaxPay, it only
     * toasts on a non-zero code.
     */
    public void loadTaxPayDetail(String id){
            api.getGoodsTaxInfo(id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(activity.<TaxPayInfoBean>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessFunction<TaxPayInfoBean>() {
                        @Override
                        public void onNexted(TaxPayInfoBean taxPayInfoBean) {
                            handleResult(taxPayInfoBean);
                        }

                        public void handleResult(TaxPayInfoBean taxPayInfoBean) {
                            if (taxPayInfoBean.code == 0) {
                                activity.handlePayInfo(taxPayInfoBean.data);
                            } else {
                                showToast(taxPayInfoBean.msg);
                            }
                        }
                    });
    }

    /**
     * 加载订单详情
     */
    public void loadWaybillInfo(String waybillNo) {
        // Uses newThread rather than io, giving each call its own thread. This is the only request
        // here that drives the screen's load state.
        api.getGoodsWaybillInfo(waybillNo)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WaybillInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WaybillInfoBean>() {

                    @Override
                    public void onNexted(WaybillInfoBean waybillInfoBean) {
                        handleResult(waybillInfoBean);
                    }

                    public void handleResult(WaybillInfoBean waybillInfoBean) {
                        // A non-zero code toasts and marks the screen ERROR.
                        if (waybillInfoBean.code == 0) {
                            activity.showWaybillInfo(waybillInfoBean.data);
                        } else {
                            showToast(waybillInfoBean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    // Stream failures also set ERROR, so the screen leaves its loading state on
                    // either failure path.
                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

}
