/*
 * Drives MyWaybillFragment's waybill list. It handles paged loading with search and fetches
 * shipper info when the list call answers 1002. It also confirms receipt, deletes a waybill and
 * reads the audit status. Every call runs on a background scheduler, is bound to the fragment's
 * lifecycle and answers on the UI thread, and each turns the reply code into one fragment callback
 * or a toast. Only the list load and the shipper-info load set LoadState.ERROR, and only the list
 * load overrides the error callback for a failed request.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.bean.NoCarShipperInfoBean;
import nocar.bean.NoCarWaybillBean;
import nocar.fragment.MyWaybillFragment;

import noship.bean.AuditStatusBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWaybillPresenter extends BaseController {

    /**
     * Fragment that receives every result and whose lifecycle bounds each request.
     */
    MyWaybillFragment activity;

    public MyWaybillPresenter(MyWaybillFragment activity) {
        this.activity = activity;
    }

    public void loadWaybills(int pageNo, int searchType, String searchValue) {

        // Pages hold 20 items and the last argument is fixed at 1; searchType and searchValue pass
        // through unchanged.
        api.getNoCarWaybillList(pageNo, 20, searchType, searchValue, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarWaybillBean>(){
                    @Override
                    public void onNexted(NoCarWaybillBean bean) {
                        handleWaybills(bean);
                    }

                    private void handleWaybills(NoCarWaybillBean bean) {

                        switch (bean.code) {
                            case 0:
                                // The flag is true only for the first page: pageNo 1 gives true,
                                // pageNo 3 gives false.
                                activity.showWaybills(bean.data, pageNo == 1);
                                break;
                            // Code 1002 chains into loadShipperInfo instead of showing an error,
                            // so the fragment receives shipper info in place of a list.
                            case 1002:
                                loadShipperInfo();
                                break;
                            default:
                                showToast(bean.msg);
                                activity.setState(LoadState.ERROR);
                                break;
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        // A failed request yields no bean, so the error state is set without a
                        // toast.
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    public void loadShipperInfo() {

        // Also reached from the 1002 branch of loadWaybills. Nonzero codes show the message and
        // set LoadState.ERROR.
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
                            activity.onShipperInfoLoaded(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }
                });
    }

    /**
     * Confirms receipt of the given waybill number through waybill/goodsreceive, as there is no
     * car/ endpoint for it. The server message is passed to onConfirmReceiptSuccess.
     */
    public void cancelWaybill(String waybillNo) {

        api.confirmGoodsReceive(waybillNo)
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

                        // Three outcomes: 0 passes the server message to onConfirmReceiptSuccess,
                        // 83005 opens the unpaid dialog with the message instead of a toast, and
                        // any other code toasts.
                        switch (bean.code) {
                            case 0:
                                activity.onConfirmReceiptSuccess(bean.msg);
                                break;
                            case 83005:
                                activity.showUnpaidDialog(bean.msg);
                                break;
                            default:
                                showToast(bean.msg);
                                break;
                        }
                    }
                });
    }

    public void finishWaybill(int waybillId) {

        // Removes the waybill by id through deleteNoCarWaybill on the io scheduler; code 0 is
        // reported as onCancelSuccess.
        api.deleteNoCarWaybill(waybillId)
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

                        // A nonzero code only toasts; no load state is changed.
                        if (bean.code == 0) {
                            activity.onCancelSuccess();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    public void loadAuditStatus() {

        api.getAuditStatus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<AuditStatusBean>(){
                    @Override
                    public void onNexted(AuditStatusBean bean) {
                        handleAuditStatus(bean);
                    }

                    private void handleAuditStatus(AuditStatusBean bean) {

                        if (bean.code == 0) {
                            // On code 0, only the audit_status field of data reaches the
                            // fragment's handlePayCheck.
                            activity.handlePayCheck(bean.data.audit_status);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
