/*
 * Uploads one attachment record for a waybill and loads the attachment list for
 * DataUploadActivity. The upload runs on the io scheduler and the load on a new thread; both are
 * bound to the activity lifecycle and observed on the UI thread. An upload with code 0 calls
 * onSelectionChanged, and any other code only toasts the message. The load shows the data on code
 * 0, while a nonzero code or a failed request switches the screen to LoadState.ERROR.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.activity.DataUploadActivity;
import nocar.bean.NoCarAttachmentBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataUploadPresenter extends BaseController {

    DataUploadActivity activity;

    public DataUploadPresenter(DataUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Values go to uploadNoCarPicData unchanged; this method does not check them, and type is an
     * int chosen by the caller.
     */
    public void uploadData(int waybillId, String waybillNo, String picUrl, String remark, int type) {

        api.uploadNoCarPicData(waybillId, waybillNo, picUrl, remark, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean bean) {
                        handleUploadResult(bean);
                    }

                    private void handleUploadResult(MsgBean bean) {

                        if (bean.code == 0) {
                            // onSelectionChanged is the only success signal. loadAttachment is not
                            // called from here, so any refresh of the list is started by the
                            // activity.
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    public void loadAttachment(int waybillId) {

        api.getNoCarPicData(waybillId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarAttachmentBean>(){
                    @Override
                    public void onNexted(NoCarAttachmentBean bean) {
                        handleAttachment(bean);
                    }

                    private void handleAttachment(NoCarAttachmentBean bean) {

                        if (bean.code == 0) {
                            activity.showAttachments(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    // A failed request yields no bean, so only the error state is set and no toast
                    // is shown.
                    @Override
                    public void error(Throwable ex) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }
}
