/*
 * Runs ApplyPayActivity's server calls: submitting a pay request, fetching tax, the payable amount
 * and waybill info. Each method builds an api observable, subscribes on a background scheduler,
 * binds to the activity lifecycle and handles the result on the main thread. A SuccessFunction
 * casts the result to the expected bean and treats code 0 as success. A non-zero code always shows
 * the server message; only fetchWaybillInfo also sets ERROR load state and overrides error for
 * failed requests.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.ApplyPayActivity;
import noship.bean.PayAmountBean;
import noship.bean.TaxPayBean;
import noship.bean.WaybillInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyPayPresenter extends BaseController {
    ApplyPayActivity activity;

    public ApplyPayPresenter(ApplyPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Arguments are passed to applyPay as-is and in this order. Success carries no payload: the
     * activity is told only through onSelectionChanged.
     */
    public void submitApplyPay(String carrier_pay_uin, String transt_cost, String wybl_gds_note,
                                       String pickup_cost, String pay_way) {
        api.applyPay(carrier_pay_uin, transt_cost, wybl_gds_note, pickup_cost, pay_way)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        // The cast assumes applyPay emits a MsgBean; any other type would throw
                        // ClassCastException here.
                        handleResult((MsgBean) o);
                    }

                    public void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Sends the carrier id and transport cost as strings, and delivers the returned TaxPayBean
     * data to onTaxPay.
     */
    public void fetchTaxPay(String carrierInfoUin, String transportCost) {
        api.payWaybillFree(carrierInfoUin, transportCost)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((TaxPayBean) o);
                    }

                    public void handleResult(TaxPayBean bean) {
                        if (bean.code == 0) {
                            activity.onTaxPay(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Loads the payable amount for one waybill id and hands it to onPayAmountLoaded; failures only
     * show a toast.
     */
    public void fetchPayAmount(String waybillId) {
        api.getWaybillPayAmount(waybillId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((PayAmountBean) o);
                    }

                    public void handleResult(PayAmountBean bean) {
                        if (bean.code == 0) {
                            activity.onPayAmountLoaded(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Unlike the other calls here, this one subscribes on a new thread and reports failures to the
     * page's load state.
     */
    public void fetchWaybillInfo(String waybillNo) {
        api.getGoodsWaybillInfo(waybillNo).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((WaybillInfoBean) o);
                    }

                    public void handleResult(WaybillInfoBean bean) {
                        if (bean.code == 0) {
                            activity.onWaybillLoaded(bean.data);
                        } else {
                            showToast(bean.msg);
                            // A server-side failure and a transport failure both end in ERROR, so
                            // the page gets the same signal for each.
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
