/*
 * Loads the attachments of one waybill and passes them to DataManagerActivity.bindData. The
 * request runs on a new thread, is bound to the activity lifecycle and is handled on the main
 * thread. A non-zero code shows the server message and sets ERROR state; a transport failure only
 * sets ERROR.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.DataManagerActivity;
import noship.bean.AttachmentBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataManagerPresenter extends BaseController {
    DataManagerActivity activity;

    public DataManagerPresenter(DataManagerActivity activity) {
        this.activity = activity;
    }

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
                            // The attachment data is passed to bindData whole.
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
