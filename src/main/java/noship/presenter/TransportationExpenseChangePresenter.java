/*
 * Lets the user change a waybill's freight charge in TransportationExpenseChangeActivity.
 * loadPayAmount fetches the current amount for showPayAmount, and changeExpense submits a new
 * amount together with a reason. Both requests run on an IO thread, are bound to the activity
 * lifecycle and are observed on the main thread. Code 0 means success, and any other code shows
 * the server message as a toast.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;

import noship.activity.TransportationExpenseChangeActivity;
import noship.bean.PayAmountBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 变更费用
 */

public class TransportationExpenseChangePresenter extends BaseController {


    /**
     * Target of both callbacks, set once in the constructor.
     */
    TransportationExpenseChangeActivity activity;

    public TransportationExpenseChangePresenter(TransportationExpenseChangeActivity activity) {
        this.activity=activity;
    }

    /**
     * 变更费用
     */
    public void changeExpense(String waybillNo, String amount, String error_reason) {
        // Sends the waybill number, new amount and reason exactly as given, with no checking here.
        // On code 0 the server's msg text, not a data payload, is passed to handleChangeResult.
        api.changeWaybillFee(waybillNo,amount,error_reason)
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
                            activity.handleChangeResult(msgBean.msg);
                        } else {
                            showToast(msgBean.msg);
                        }
                    }
                });

    }
    /**
     * 加载原始费用
     */
    public void loadPayAmount(String waybillNo) {
        // Loads the amount as it stands before any change, for display. A failure only toasts and
        // leaves the screen as it is.
        api.getWaybillPayAmount(waybillNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<PayAmountBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<PayAmountBean>() {
                    @Override
                    public void onNexted(PayAmountBean payAmountBean) {
                        handleResult(payAmountBean);
                    }

                    public void handleResult(PayAmountBean payAmountBean) {
                        if (payAmountBean.code == 0) {
                            activity.showPayAmount(payAmountBean.data);
                        } else {
                            showToast(payAmountBean.msg);
                        }
                    }
                });

    }
}
