/*
 * Loads the banks available for recharge and hands them to BigRechargeActivity. The request runs
 * on the io scheduler, is bound to the activity's lifecycle and is observed on the main thread.
 * Code 0 calls showBankList with the data, and any other code shows the server message as a toast.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.BigRechargeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BigRechargePresenter extends BaseController {

    BigRechargeActivity activity;

    public BigRechargePresenter(BigRechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes no arguments, so each call asks for the whole list again. A failed request has no
     * override here, and the activity is not called.
     */
    public void loadRechargeBanks() {
        api.getRechargeBankList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<RechargeBankListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onRechargeBanksLoaded((RechargeBankListBean) bean);
            }

            public void onRechargeBanksLoaded(RechargeBankListBean bean) {
                if (bean.code == 0) {
                    activity.showBankList(bean.data);
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

}
