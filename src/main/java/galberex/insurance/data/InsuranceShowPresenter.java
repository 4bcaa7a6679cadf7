/*
 * Submits a new insurance policy and fetches the account balance for InsuranceShowActivity. Both
 * calls run on the io scheduler, are bound to the activity's lifecycle and report on the main
 * thread. A code of 0 passes the data to onPolicyAdded or showPayDialog, while any other code only
 * shows the server message as a toast and leaves the activity's load state untouched.
 */
package galberex.insurance.data;

import java.util.LinkedHashMap;

import galberex.insurance.activity.InsuranceShowActivity;
import galberex.insurance.bean.BalanceBean;
import galberex.insurance.bean.PolicyAddNewBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsuranceShowPresenter extends BaseController {
    InsuranceShowActivity activity;

    public InsuranceShowPresenter(InsuranceShowActivity activity) {
        this.activity = activity;
    }
    /**
     * The map is handed to the api as the caller built it, and a LinkedHashMap keeps the
     * parameters in the order they were put.
     */
    public void addPolicy(LinkedHashMap<String, String> params) {
        api.addInsurancePolicy(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<PolicyAddNewBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<PolicyAddNewBean>() {
                    @Override
                    public void onNexted(PolicyAddNewBean policyAddNewBean) {
                        handleAddPolicy(policyAddNewBean);
                    }

                    private void handleAddPolicy(PolicyAddNewBean policyAddNewBean) {
                        if (policyAddNewBean.code == 0) {
                            // Only the response's data field reaches the activity, while code and
                            // msg are handled here.
                            activity.onPolicyAdded(policyAddNewBean.data);
                        } else {
                            showToast(policyAddNewBean.msg);
                        }
                    }
                });
    }

    public void loadBalance() {
        // A successful balance response opens the payment dialog directly, so each call that
        // returns code 0 shows the dialog again.
        api.getInsuranceBalance()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BalanceBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<BalanceBean>() {
                    @Override
                    public void onNexted(BalanceBean balanceBean) {
                        handleBalance(balanceBean);
                    }

                    private void handleBalance(BalanceBean balanceBean) {
                        // The early return keeps showPayDialog from receiving the data of a
                        // failed response.
                        if (balanceBean.code != 0) {
                            showToast(balanceBean.msg);
                            return;
                        }
                        activity.showPayDialog(balanceBean.data);
                    }
                });
    }
}
