/*
 * Loads the contract list for a uin and shows it in ContractManagerActivity. The request
 * subscribes on a new thread, is bound to the activity lifecycle and is handled on the main
 * thread. A non-zero response code shows the server message and sets ERROR state. A transport
 * failure sets ERROR without a toast.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.activity.ContractManagerActivity;
import noship.bean.ContractInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractManagerPresenter extends BaseController {
    ContractManagerActivity activity;

    public ContractManagerPresenter(ContractManagerActivity activity) {
        this.activity = activity;
    }

    public void fetchContract(String uin) {
        api.getGoodsWaybillContractList(uin).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((ContractInfoBean) o);
                    }

                    public void handleResult(ContractInfoBean bean) {
                        if (bean.code == 0) {
                            // Every load through this presenter passes true as the second
                            // argument.
                            activity.showContracts(bean.data, true);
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
