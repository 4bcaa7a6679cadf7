/*
 * Loads the contract list for one waybill into ContractManagerActivity. The request runs on a new
 * thread, is bound to the activity's lifecycle and delivers on the UI thread. Code 0 shows the
 * contracts. A nonzero code shows the server message and switches the screen to LoadState.ERROR.
 * The overridden error callback sets the same state when the request itself fails.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.activity.ContractManagerActivity;
import nocar.bean.NoCarContractInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractInfoPresenter extends BaseController {

    ContractManagerActivity activity;

    public ContractInfoPresenter(ContractManagerActivity activity) {
        this.activity = activity;
    }

    public void loadContract(int waybillId) {

        api.getNoCarContractList(waybillId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarContractInfoBean>(){
                    @Override
                    public void onNexted(NoCarContractInfoBean bean) {
                        handleContract(bean);
                    }

                    private void handleContract(NoCarContractInfoBean bean) {

                        if (bean.code == 0) {
                            // The second argument is fixed at true for this call.
                            activity.showContracts(bean.data, true);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        // A failed request yields no bean, so there is no message to show and only
                        // the error state is set.
                        activity.setState(LoadState.ERROR);
                    }
                });
    }
}
