/*
 * Serves DataUploadActivity with two requests: saving an upload and loading a waybill's
 * attachments. submitData runs on the io scheduler and calls onSelectionChanged on code 0.
 * Otherwise it only shows the server message. fetchAttachment runs on a new thread, binds the data
 * on success and sets ERROR state on a non-zero code or a transport failure. Both calls are bound
 * to the activity lifecycle and handled on the main thread.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.DataUploadActivity;
import noship.bean.AttachmentBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataUploadPresenter extends BaseController {
    DataUploadActivity activity;

    public DataUploadPresenter(DataUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * file and file_count are sent together with the attachment id and mobile to saveUpload, with
     * no checks here.
     */
    public void submitData(String attachment_id, String mobile, String file, int file_count) {
        api.saveUpload(attachment_id, mobile, file, file_count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    public void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * The same request and handling as DataManagerPresenter.fetchAttachment, but the result goes
     * to DataUploadActivity.
     */
    public void fetchAttachment(String waybillId) {
        api.getAttachment(waybillId).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((AttachmentBean) o);
                    }

                    public void handleResult(AttachmentBean bean) {
                        if (bean.code == 0) {
                            activity.bindData(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }
}
