/*
 * Fetches the wallet data on a new thread and hands it to MyWalletActivity on the main thread. A
 * failed request calls onWalletLoadFailed instead.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WalletBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.MyWalletActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends BaseController {
    MyWalletActivity activity;

    public WalletPresenter(MyWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * No network check is made before the call. Each call starts a new request, bound to the
     * activity's lifecycle.
     */
    public void loadWallet() {
        api.getWallet().subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WalletBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleResult((WalletBean) result);
                    }

                    public void handleResult(WalletBean result) {
                        // The response's data goes to the activity without any check of a result
                        // code, so the activity receives whatever data holds.
                        activity.showWalletData(result.data);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.onWalletLoadFailed();
                    }


                });
    }
}
