/*
 * Manages the accredits of a camera for CameraAccreditActivity: listing them by type, adding one
 * for a mobile number and deleting one by id. Each method runs its own request, binds it to the
 * activity's lifecycle and handles the response on the main thread. There, code 0 calls the
 * matching activity method and any other code shows the server message. Only the list load reports
 * a failed request, through showPagerError with the requested type, so the activity can tell which
 * list failed.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CameraAccreditAddBean;
import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.CameraAccreditActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraAccreditPresenter extends BaseController {

    CameraAccreditActivity activity;

    public CameraAccreditPresenter(CameraAccreditActivity activity) {
        this.activity = activity;
    }

    /**
     * type and append are final because the callback uses them. type names the list that
     * showRecords or showPagerError refers to, and append goes unchanged to showRecords.
     * currentPage and pageSize reach the API as given, so paging arithmetic stays with the caller.
     */
    public void loadAccreditList(final int type, int currentPage, int pageSize, int cameraId, final boolean append) {
        api.getCameraAccreditList(type, currentPage, pageSize, cameraId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<CameraAccreditListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onAccreditListLoaded((CameraAccreditListBean) bean);
            }

            public void onAccreditListLoaded(CameraAccreditListBean bean) {
                if (bean.code == 0) {
                    activity.showRecords(type, bean.data, append);
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void error(Throwable e) {
                activity.showPagerError(type);
            }
        });
    }

    /**
     * cameraId, type and mobile are sent unchanged. On code 0 the added record from bean.data goes
     * to showAccreditSuccess. A failed request has no override here.
     */
    public void addAccredit(int cameraId, int type, String mobile) {
        api.addCameraAccredit(cameraId, type, mobile)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<CameraAccreditAddBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onAccreditAdded((CameraAccreditAddBean) bean);
            }

            public void onAccreditAdded(CameraAccreditAddBean bean) {
                if (bean.code == 0) {
                    activity.showAccreditSuccess(bean.data);
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

    /**
     * Runs on the io scheduler, while the list and add calls use a new thread. Code 0 calls
     * onSelectionChanged with no arguments, leaving any refresh of the list to the activity.
     */
    public void deleteAccredit(String id) {
        api.deleteCameraAccredit(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onAccreditDeleted((MsgBean) bean);
            }

            public void onAccreditDeleted(MsgBean bean) {
                if (bean.code == 0) {
                    activity.onSelectionChanged();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
