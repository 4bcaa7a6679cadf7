/*
 * Fetches the attachment data of one waybill and binds it into DataManagerActivity. The request
 * runs on a new thread, is tied to the activity's lifecycle and answers on the UI thread. Code 0
 * hands the data to bindAttachments. A nonzero code shows the server message and sets
 * LoadState.ERROR, and the overridden error callback sets the same state when the request itself
 * fails.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.activity.DataManagerActivity;
import nocar.bean.NoCarAttachmentBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataManagerPresenter extends BaseController {

    DataManagerActivity activity;

    public DataManagerPresenter(DataManagerActivity activity) {
        this.activity = activity;
    }

    public void loadAttachment(int waybillId) {

        // Same getNoCarPicData endpoint that DataUploadPresenter.loadAttachment uses; only the
        // activity method receiving the data differs.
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
                            activity.bindAttachments(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }
}
