/*
 * Loads the camera ship list for CameraShipListActivity. The request runs on the io scheduler, is
 * bound to the activity's lifecycle and is handled on the main thread.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CameraShipListBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.CameraShipListActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraShipListPresenter extends BaseController {

    private CameraShipListActivity activity;

    public CameraShipListPresenter(CameraShipListActivity activity) {
        this.activity = activity;
    }

    /**
     * Code 0 passes the whole bean to onShipListLoaded. A non-zero code calls onSelectionChanged
     * and then shows the server message. A failed request calls onSelectionChanged alone, so the
     * activity is told of each unsuccessful outcome.
     */
    public void loadCameraShipList() {
        api.getCameraShipList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<CameraShipListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onCameraShipListLoaded((CameraShipListBean) bean);
            }

            public void onCameraShipListLoaded(CameraShipListBean bean) {
                if (bean.code == 0) {
                    activity.onShipListLoaded(bean);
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
