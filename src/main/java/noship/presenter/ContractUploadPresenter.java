/*
 * Serves ContractUploadActivity with two requests: loading shipper info and submitting a contract
 * upload. fetchShipperInfo runs on a new thread, shows the shipper on code 0 and otherwise sets
 * ERROR state, including on transport failure. submitUpload runs on the io scheduler and calls
 * onSelectionChanged on success. On a non-zero code it only shows the message. Both calls are
 * bound to the activity lifecycle and handled on the main thread.
 */
package noship.presenter;

import invoice.bean.ShipperInfoBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.ContractUploadActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractUploadPresenter extends BaseController {
    ContractUploadActivity activity;

    public ContractUploadPresenter(ContractUploadActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes no arguments; the api call alone decides which shipper is returned.
     */
    public void fetchShipperInfo() {
        api.getWaybillShipperInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((ShipperInfoBean) o);
                    }

                    public void handleResult(ShipperInfoBean bean) {
                        if (bean.code == 0) {
                            activity.showShipper(bean.data);
                        } else {
                            showToast(bean.msg);
                            // The toast and the ERROR state both apply, so the page shows the
                            // message and its error view.
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    /**
     * The four ids and the upload type are passed to addContract unchanged.
     */
    public void submitUpload(String wybl_id, String insurance_id, String carrier_id, String upload_type) {
        api.addContract(wybl_id, insurance_id, carrier_id, upload_type)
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
                            // Success is signalled without data; the activity decides how to
                            // continue.
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

}
