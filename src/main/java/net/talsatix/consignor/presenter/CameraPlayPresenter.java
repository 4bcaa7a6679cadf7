/*
 * Sends a new alias for a camera and reports the stored name back to CameraPlayActivity. The
 * request runs on the io scheduler and is handled on the main thread.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.CameraInfoBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.CameraPlayActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CameraPlayPresenter extends BaseController {

    private CameraPlayActivity activity;

    public CameraPlayPresenter(CameraPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls updateCameraInfo with cameraId and alias. On code 0, the name returned in
     * bean.data.channel_alaisname, not the alias argument, goes to onRenameSuccess. Otherwise the
     * server message is shown. A failed request has no override here.
     */
    public void loadChannelInfo(String cameraId, String alias) {
        api.updateCameraInfo(cameraId, alias)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<CameraInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {       // 防止界面销毁后刷新UI
            @Override
            public void onNexted(Object bean) {
                onChannelInfoLoaded((CameraInfoBean) bean);
            }

            public void onChannelInfoLoaded(CameraInfoBean bean) {
                if (bean.code == 0) {
                    activity.onRenameSuccess(bean.data.channel_alaisname);
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
