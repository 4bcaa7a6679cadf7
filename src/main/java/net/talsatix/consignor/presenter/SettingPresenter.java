/*
 * Routes the shipper-info hooks from BaseController to SettingFragment, and loads the
 * NoCarShipperInfo record on request.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.SettingFragment;

import nocar.bean.NoCarShipperInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BaseController {

    /**
     * Named activity but holds the SettingFragment; bindToLifecycle and every callback below go to
     * it.
     */
    SettingFragment activity;

    public SettingPresenter(SettingFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onShipperInfoLoaded() {
        activity.requestReload();
    }

    @Override
    public void onLoadError() {
        activity.stopRefreshing();
    }

    /**
     * The error code is passed through, unlike onLoadError, which only stops refreshing.
     */
    @Override
    public void onUserInfoError(int code) {
        activity.onLoadError(code);
    }

    /**
     * Code 0 switches the fragment to the returned data through switchToNoCar; any other code
     * shows bean.msg. No network check is made first.
     */
    public void loadNoCarShipperInfo() {

        api.getNoCarShipperInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleShipperInfo((NoCarShipperInfoBean) bean);
                    }

                    public void handleShipperInfo(NoCarShipperInfoBean bean) {

                        if (bean.code == 0) {
                            activity.switchToNoCar(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
