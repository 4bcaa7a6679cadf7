/*
 * Loads one page of a card's package details, 20 items a page, and hands it to the activity. The
 * caller supplies the page number and no paging state is kept here. The page number decides
 * whether the activity is told this is the first page. The request runs on the io scheduler and
 * returns on the main thread, bound to the activity's lifecycle.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WifiPkgDetailBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WifiCardDetailActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WifiCardDetailPresenter extends BaseController {
    WifiCardDetailActivity activity;

    public WifiCardDetailPresenter(WifiCardDetailActivity activity) {
        this.activity = activity;
    }

    public void loadCardPackages(String cardId, final int page) {
        api.getCardPackageDetail(cardId, page, 20)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<WifiPkgDetailBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WifiPkgDetailBean>() {
                    @Override
                    public void onNexted(WifiPkgDetailBean res) {
                        handleResult(res);
                    }

                    public void handleResult(WifiPkgDetailBean res) {
                        // The loading dialog is dismissed before the code check, so it closes
                        // whether the reply code is 0 or not. No error handler is overridden here.
                        DialogUtils.dismissLoading();

                        if (res.code != 0) {
                            showToast(res.msg);
                            return;
                        }

                        // The flag is true only for page 1; page 3, for example, passes false.
                        activity.showPackageDetails(res.data, page == 1);
                    }
                });
    }
}
