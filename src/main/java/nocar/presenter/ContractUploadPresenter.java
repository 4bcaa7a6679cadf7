/*
 * Backs ContractUploadActivity with two requests: loading the shipper's info and uploading a
 * contract for a waybill. Both are bound to the activity lifecycle and observed on the UI thread;
 * the info load runs on a new thread and the upload on the io scheduler. The load sets
 * LoadState.ERROR on a nonzero code or a failed request. The upload only toasts on a nonzero code
 * and reports success through onSelectionChanged.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.activity.ContractUploadActivity;
import nocar.bean.NoCarShipperInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractUploadPresenter extends BaseController {

    ContractUploadActivity activity;

    public ContractUploadPresenter(ContractUploadActivity activity) {
        this.activity = activity;
    }

    public void loadShipperInfo() {

        api.getNoCarShipperInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarShipperInfoBean>(){
                    @Override
                    public void onNexted(NoCarShipperInfoBean bean) {
                        handleShipperInfo(bean);
                    }

                    private void handleShipperInfo(NoCarShipperInfoBean bean) {

                        if (bean.code == 0) {
                            activity.showShipperInfo(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    // Covers a request that fails without a reply bean; the error state is set
                    // with no toast.
                    @Override
                    public void error(Throwable ex) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    /**
     * All five values go to addNoCarContract unchanged. No checking or formatting of contractPic
     * or beginDate is done here.
     */
    public void uploadContract(String signPlaceId, int waybillId, String waybillNo, String contractPic, String beginDate) {

        api.addNoCarContract(signPlaceId, waybillId, waybillNo, contractPic, beginDate)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(MsgBean bean) {

                        // Unlike the info load, a failed upload sets no load state; a nonzero code
                        // only shows the server message.
                        if (bean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
