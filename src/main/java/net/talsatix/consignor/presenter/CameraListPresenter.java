/*
 * Loads the cameras of one ship for CameraListActivity. The request runs on the io scheduler, is
 * bound to the activity's lifecycle and is handled on the main thread.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CameraListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.CameraListActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraListPresenter extends BaseController {

    private CameraListActivity activity;

    public CameraListPresenter(CameraListActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 passes the whole bean, not just its data, to onCameraListLoaded. A non-zero code
     * calls onSelectionChanged before showing the server message, and a failed request calls
     * onSelectionChanged alone. This way the activity hears of every outcome that is not a
     * success.
     */
    public void loadCameraList(String shipId) {
        api.getShipCameraList(shipId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<CameraListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onCameraListLoaded((CameraListBean) bean);
            }

            public void onCameraListLoaded(CameraListBean bean) {
                if (bean.code == 0) {
                    activity.onCameraListLoaded(bean);
                } else {
                    activity.onSelectionChanged();
                    showToast(bean.msg);
                }
            }

            @Override
            public void error(Throwable e) {
                activity.onSelectionChanged();
            }
        });
    }
}
