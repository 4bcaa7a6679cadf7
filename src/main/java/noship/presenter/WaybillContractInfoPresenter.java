/*
 * Loads the contract list for a waybill into WaybillContractInfoFragment. The request runs on a
 * new thread, is bound to the fragment's lifecycle and replies on the main thread. Code 0 passes
 * the list to onGetContractInfoListSuccess, always with true as its second argument. A non-zero
 * code toasts and sets LoadState.ERROR, and a stream error sets ERROR too.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.bean.ContractInfoBean;
import noship.fragment.WaybillContractInfoFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合同信息
 */
public class WaybillContractInfoPresenter extends BaseController {


    /**
     * Target of the result, set once in the constructor.
     */
    WaybillContractInfoFragment fragment;

    public WaybillContractInfoPresenter(WaybillContractInfoFragment fragment) {
        this.fragment=fragment;
    }
    /**
     * Each call starts a fresh request on its own thread, and nothing here cancels an earlier one.
     */
    public void loadContractInfo(String waybillNo) {
        api.getGoodsWaybillContractList(waybillNo)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.<ContractInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<ContractInfoBean>() {

                    @Override
                    public void onNexted(ContractInfoBean contractInfoBean) {
                        handleResult(contractInfoBean);
                    }

                    public void handleResult(ContractInfoBean contractInfoBean) {
                        if (contractInfoBean.code == 0) {
                            fragment.onGetContractInfoListSuccess(contractInfoBean.data, true);
                        } else {
                            // The server message is shown before the error state is set, so the
                            // user sees the reason as well.
                            showToast(contractInfoBean.msg);
                            fragment.setState(LoadState.ERROR);
                        }
                    }

                    // Stream failures also set ERROR, so the fragment leaves its loading state
                    // either way.
                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }
                });

    }
}
