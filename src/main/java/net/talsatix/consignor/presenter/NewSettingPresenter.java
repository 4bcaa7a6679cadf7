/*
 * Links the settings fragment to BaseController's shipper-info events and loads no-car shipper
 * info on request. Loaded info refreshes the page, a user-info error passes its code to the
 * fragment, and a load error stops the refresh indicator. loadShipperInfo2 fetches the info off
 * the main thread and handles the reply on it.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.NewSettingFragment;

import nocar.bean.NoCarShipperInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewSettingPresenter extends BaseController {
    NewSettingFragment fragment;

    public NewSettingPresenter(NewSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShipperInfoLoaded() {
        fragment.refreshPage();
    }

    @Override
    public void onUserInfoError(int code) {
        fragment.onLoadFailed(code);
    }

    @Override
    public void onLoadError() {
        fragment.stopRefresh();
    }

    public void loadShipperInfo2() {
        // The request runs on a new thread and its result is handled on the main thread because
        // the fragment touches views; bindToLifecycle ends the subscription with the fragment's
        // lifecycle.
        api.getNoCarShipperInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {

                    @Override
                    public void onNexted(Object o) {
                        // The cast assumes the API emits a NoCarShipperInfoBean; any other type
                        // throws ClassCastException.
                        handleShipperInfo((NoCarShipperInfoBean) o);
                    }

                    public void handleShipperInfo(NoCarShipperInfoBean bean) {
                        // Code 0 opens the car-mode main screen. Any other code shows the server message as a
                        // toast and leaves the page unchanged.
                        if (bean.code == 0) {
                            fragment.openNoCarMain(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
