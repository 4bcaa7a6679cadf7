/*
 * Loads one ship's detail into ShipDetailActivity, sends feedback and user-log parameters to the
 * server, and forwards user-info hooks from the base presenter to the same view. Each request
 * shown runs on a new thread and is tied to the view's lifecycle through bindToLifecycle, so it
 * ends with the screen. Results are delivered on the Android main thread. Of the three requests,
 * only loadShipDetail checks the network and sets LoadState here.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.ShipDetailBean;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.ShipDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShipDetailPresenter extends BasePresenter<ShipDetailActivity> {


    public ShipDetailPresenter(ShipDetailActivity view) {
        super(view);
    }


    /**
     * seq goes straight to getShipInfo. With no network the method sets ERROR and returns before
     * LOADING is ever shown.
     */
    public void loadShipDetail(String seq) {
        if (!checkNetwork()) {
            view.setState(LoadState.ERROR);
            return;
        }
        view.setState(LoadState.LOADING);
        api.getShipInfo(seq)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleShipDetail((ShipDetailBean) o);
                    }

                    public void handleShipDetail(ShipDetailBean shipDetailBean) {
                        // The outcome is chosen by code alone. 0 shows the data, and 4013 hands
                        // control to the view's onSelectionChanged without touching LoadState.
                        // Every other value shows the connect-failure toast and sets ERROR.
                        int code = shipDetailBean.getCode();
                        if (code == 0) {
                            view.showShipDetail(shipDetailBean.getData());
                        } else if (code == 4013) {
                            view.onSelectionChanged();
                        } else {
                            showToast(getString(R.string.network_connect_fail));
                            view.setState(LoadState.ERROR);
                        }
                    }

                    // A thrown error sets ERROR without the toast that a non-zero code gets.
                    @Override
                    public void error(Throwable e) {
                        view.setState(LoadState.ERROR);
                    }
                });
    }


    /**
     * There is no network check and no LoadState change here; the view hears back only through
     * onFeedbackSubmitted when ArrayAction reports success.
     */
    public void submitFeedback(int feedbackType, String content) {
        api.complainShip(feedbackType, content)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        view.onFeedbackSubmitted();
                    }

                });
    }


    /**
     * The map goes through the base class's request helper; LinkedHashMap keeps the parameters in
     * the order they were put in.
     */
    public void submitParams(LinkedHashMap<String, String> map) {
        request(api.addUserLog(map), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResponse((ResponseBean) data);
            }

            public void handleResponse(ResponseBean responseBean) {
                System.out.println("***********************");
            }
        });
    }


    @Override
    public void onShipperInfoLoaded() {
        view.onUserInfoRefreshed();
    }

    @Override
    public void onLoadError() {
        view.onUserInfoFailed();
    }

    /**
     * errorCode is not inspected, so every code leads to the same onUserInfoFailed call as
     * onLoadError.
     */
    @Override
    public void onUserInfoError(int errorCode) {
        view.onUserInfoFailed();
    }


}
