/*
 * Fetches the insurance form's base data and an existing policy's details for
 * InsuranceInputActivity through the inherited api, and pushes each result back into that
 * activity. Both requests run on a new thread, are bound to the activity's lifecycle and deliver
 * on the Android main thread. A response with code 0 goes to an activity fill method. Any other
 * code shows its msg as a toast and sets the ERROR state, and a call to the error callback sets
 * ERROR without a toast.
 */
package galberex.insurance.data;

import galberex.insurance.activity.InsuranceInputActivity;
import galberex.insurance.bean.InsuranceBaseInfoBean;
import galberex.insurance.bean.InsuranceInfoBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsuranceInputPresenter extends BaseController {
    /**
     * The activity both receives the results and supplies the lifecycle binding, so it must be
     * non-null before any load is started.
     */
    InsuranceInputActivity activity;

    public InsuranceInputPresenter(InsuranceInputActivity activity) {
        this.activity = activity;
    }

    public void loadBaseInfo() {
        api.getInsuranceBaseInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<InsuranceBaseInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<InsuranceBaseInfoBean>() {
                    @Override
                    public void onNexted(InsuranceBaseInfoBean baseInfoBean) {
                        handleBaseInfo(baseInfoBean);
                    }

                    private void handleBaseInfo(InsuranceBaseInfoBean baseInfoBean) {
                        if (baseInfoBean.code == 0) {
                            // The data and the response's time field are handed over together in
                            // one call.
                            activity.initBaseData(baseInfoBean.data, baseInfoBean.time);
                        } else {
                            showToast(baseInfoBean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    public void loadInsuranceInfo(String orderNum) {
        // The order number is passed to the api unchanged, and this request follows the same
        // thread, lifecycle and result-code rules as loadBaseInfo.
        api.getInsurancePolicyInfo(orderNum)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<InsuranceInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<InsuranceInfoBean>() {
                    @Override
                    public void onNexted(InsuranceInfoBean infoBean) {
                        handleInsuranceInfo(infoBean);
                    }

                    private void handleInsuranceInfo(InsuranceInfoBean infoBean) {
                        if (infoBean.code == 0) {
                            activity.fillPolicyInfo(infoBean.data);
                        } else {
                            showToast(infoBean.msg);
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
