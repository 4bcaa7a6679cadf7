/*
 * Loads a waybill's basic details for WaybillBaseInfoFragment on a new thread and delivers them on
 * the main thread, bound to the fragment's lifecycle. Code 0 passes the data to setData. A
 * non-zero code toasts and sets LoadState.ERROR, and a stream error also sets ERROR.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.bean.WaybillInfoBean;
import noship.fragment.WaybillBaseInfoFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no state besides the fragment that receives the result.
 */
public class WaybillBaseInfoPresenter extends BaseController {
    WaybillBaseInfoFragment fragment;

    public WaybillBaseInfoPresenter (WaybillBaseInfoFragment fragment) {
        this.fragment=fragment;
    }

    public void loadWaybillInfo(String waybillNo) {
        api.getGoodsWaybillInfo(waybillNo)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<WaybillInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WaybillInfoBean>() {

                    @Override
                    public void onNexted(WaybillInfoBean waybillInfoBean) {
                        handleResult(waybillInfoBean);
                    }

                    public void handleResult(WaybillInfoBean waybillInfoBean) {
                        // Only code 0 counts as success; any other code shows the server message
                        // and marks the fragment ERROR.
                        if (waybillInfoBean.code == 0) {
                            fragment.setData(waybillInfoBean.data);
                        } else {
                            showToast(waybillInfoBean.msg);
                            fragment.setState(LoadState.ERROR);
                        }
                    }

                    // Stream failures also move the fragment to ERROR, so both failure paths end
                    // in the same state.
                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }
                });
    }
}
