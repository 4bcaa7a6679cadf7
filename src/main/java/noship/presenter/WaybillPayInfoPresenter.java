/*
 * Loads the payment records for a waybill into WaybillPayInfoFragment. The request runs on a new
 * thread, is bound to the fragment's lifecycle and replies on the main thread. Code 0 passes the
 * list to onGetPayInfoListSuccess with true as its second argument. A non-zero code toasts and
 * sets LoadState.ERROR, and a stream error sets ERROR too.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.bean.PayInfoBean;
import noship.fragment.WaybillPayInfoFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *支付信息
 */
public class WaybillPayInfoPresenter extends BaseController {


    /**
     * Target of the result, set once in the constructor.
     */
    WaybillPayInfoFragment fragment;

    public WaybillPayInfoPresenter(WaybillPayInfoFragment fragment) {
        this.fragment=fragment;
    }
    /**
     * Each call starts a fresh request on its own thread, and nothing here cancels an earlier one.
     */
    public void loadPayInfo(String waybillNo) {
        api.getGoodsWaybillPayList(waybillNo)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<PayInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<PayInfoBean>() {

                    @Override
                    public void onNexted(PayInfoBean payInfoBean) {
                        handleResult(payInfoBean);
                    }

                    public void handleResult(PayInfoBean payInfoBean) {
                        if (payInfoBean.code == 0 ) {
                            fragment.onGetPayInfoListSuccess(payInfoBean.data, true);
                        } else {
                            // The server message is shown before the error state is set.
                            showToast(payInfoBean.msg);
                            fragment.setState(LoadState.ERROR);
                        }
                    }

                    // Stream failures also set ERROR, matching the bad-code path.
                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }
                });
    }
}
