/*
 * Loads the contracts for WaybillContractInfoFragment by id, following the same pattern as
 * WaybillBaseInfoPresenter: a new-thread subscription, the fragment's bindToLifecycle transformer
 * and delivery on the Android main thread. Code 0 passes the list to showContracts. A non-zero
 * code shows the server message and, like a transport error, moves the fragment to ERROR.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.bean.NoCarContractInfoBean;
import nocar.fragment.WaybillContractInfoFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillContractInfoPresenter extends BaseController {
    WaybillContractInfoFragment fragment;
    public WaybillContractInfoPresenter(WaybillContractInfoFragment fragment){
        this.fragment = fragment;
    }

    public void loadContractInfo(int contractId) {
        api.getNoCarContractList(contractId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarContractInfoBean)o);
                    }

                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }

                    void handleResult(NoCarContractInfoBean bean){
                        if(bean.code==0) {
                            // This presenter always passes true as the flag that goes with the
                            // data.
                            fragment.showContracts(bean.data,true);
                        }else{
                            showToast(bean.msg);
                            fragment.setState(LoadState.ERROR);
                        }
                    }
                });
    }
}
