/*
 * Loads one waybill's details for the detail screen and sends two actions on it: changing its
 * state and confirming it. Loading drives the activity's load state, setting LOADING first and
 * then either showing the details or setting ERROR. The two actions show a loading dialog and
 * subscribe with ArrayAction, which on success shows a toast and calls back into the activity.
 * What happens on failure, and to the dialog, is left to ArrayAction. Each request runs off the
 * main thread, returns on the main thread and is bound to the activity's lifecycle.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.WayBillDetailBean;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.WaybillDetailActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillDetailPresenter extends BaseController {

    WaybillDetailActivity activity;

    public WaybillDetailPresenter(WaybillDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载运单详情
     *
     * @param shipId 运单shipId
     */
    public void loadWaybillDetail(String shipId) {
        // When offline, the state goes straight to ERROR and no request is made. Otherwise LOADING
        // is set before the request, so the screen shows progress until a result or an error
        // arrives.
        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }
        activity.setState(LoadState.LOADING);

        api.getGoodsBillInfo(shipId).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WayBillDetailBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WayBillDetailBean>() {
                    @Override
                    public void onNexted(WayBillDetailBean wayBillDetailBean) {
                        handleResult(wayBillDetailBean);
                    }

                    public void handleResult(WayBillDetailBean result) {
                        if (result.getCode() == 0) {
                            WayBillDetailBean.DataBean dataBean = result.getData();
                            activity.showWaybillDetail(dataBean);
                        } else {
                            // A non-zero code both shows a toast and sets ERROR, so the screen
                            // does not stay in LOADING.
                            showToast(getString(R.string.network_connect_fail));
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A failed call sets ERROR without a toast.
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    /**
     * 更改某运单的状态
     *
     * @param shipId shipId
     * @param state  要改成的状态
     */
    public void updateWaybillState(String shipId, final int state) {
        // When offline, this returns silently, with no toast, no loading dialog and no state
        // change.
        if (!checkNetwork()) {
            return;
        }
        DialogUtils.showLoading(activity);

        // The state is sent to cancelGoodsBill, and the same final value is passed back to
        // onCancelled, so the activity gets the state that was sent.
        api.cancelGoodsBill(shipId, state).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        showToast(getString(R.string.action_success));
                        activity.onCancelled(state);
                    }
                });
    }

    /**
     * Same offline rule as the state change. On success a toast is shown first, then
     * showSubmitSuccess is called.
     */
    public void confirmWaybill(String shipId) {
        if (!checkNetwork()) {
            return;
        }

        // The dialog is shown only after the network check passes, so no dialog is opened when
        // offline.
        DialogUtils.showLoading(activity);

        api.completeGoodsBill(shipId).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        showToast(getString(R.string.action_success));
                        activity.showSubmitSuccess();
                    }
                });
    }

}
