/*
 * Serves CameraPlayFragment with three camera requests: the ship address for a camera, removal of
 * a camera's accredit, and the camera's info by alias. Each runs on the io scheduler, is bound to
 * the fragment's lifecycle and calls back on the main thread. The three paths react to failure
 * differently. The address load falls back to showLocationPrompt, the removal only shows a toast,
 * and the info load calls onLoadFailed for a non-zero code but scheduleLocationRefresh when the
 * request itself fails.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CameraInfoBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.ShipAddressBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.CameraPlayFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraPlayFragmentPresenter extends BaseController {

    CameraPlayFragment activity;

    public CameraPlayFragmentPresenter(CameraPlayFragment activity) {
        this.activity = activity;
    }

    /**
     * Code 0 hands bean.data to showAddress. A non-zero code calls showLocationPrompt and then
     * shows the shared network_connect_fail string instead of the server message. A failed request
     * calls showLocationPrompt with no toast.
     */
    public void loadCameraAddress(String cameraId) {
        api.getShipAddress(cameraId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<ShipAddressBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onCameraAddressLoaded((ShipAddressBean) bean);
            }

            public void onCameraAddressLoaded(ShipAddressBean bean) {
                if (bean.code == 0) {
                    ShipAddressBean.DataBean data = bean.data;
                    activity.showAddress(data);
                } else {
                    activity.showLocationPrompt();
                    showToast(getString(R.string.network_connect_fail));
                }
            }

            @Override
            public void error(Throwable e) {
                activity.showLocationPrompt();
            }
        });
    }

    /**
     * Reuses deleteCameraAccredit with the camera id. Code 0 calls finishActivity, and any other
     * code shows the server message and leaves the screen open. A failed request has no override
     * here.
     */
    public void removeCamera(String cameraId) {
        api.deleteCameraAccredit(cameraId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onCameraRemoved((MsgBean) bean);
            }

            public void onCameraRemoved(MsgBean bean) {
                if (bean.code == 0) {
                    activity.finishActivity();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

    /**
     * On code 0 the whole bean goes to onCameraInfo. A non-zero code shows the server message and
     * then calls onLoadFailed.
     */
    public void loadCameraInfo(String alias) {
        api.getCameraInfo(alias)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<CameraInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onCameraInfoLoaded((CameraInfoBean) bean);
            }

            public void onCameraInfoLoaded(CameraInfoBean bean) {
                if (bean.code == 0) {
                    activity.onCameraInfo(bean);
                } else {
                    showToast(bean.msg);
                    activity.onLoadFailed();
                }
            }

            @Override
            public void error(Throwable e) {
                activity.scheduleLocationRefresh();
            }
        });
    }
}
