/*
 * Loads the user's bind record for OfflineRechargeResultActivity through getUserBind and turns the
 * reply into screen state. Code 0 shows the data, any other code shows EMPTY, and a stream error
 * shows ERROR.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BindBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.OfflineRechargeResultActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfflineRechargeResultPresenter extends BaseController{
    OfflineRechargeResultActivity activity;

    public OfflineRechargeResultPresenter(OfflineRechargeResultActivity activity){
        this.activity=activity;
    }

    public void loadRechargeResult(){
        api.getUserBind()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BindBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onBindLoaded((BindBean) t);
                    }

                    private void onBindLoaded(BindBean bindBean){
                        // A non-zero code is treated as having no result rather than as a failure,
                        // so the screen reads EMPTY, not ERROR.
                        if(bindBean.code==0){
                            activity.showBindResult(bindBean.data);
                        }else{
                            activity.setState(LoadState.EMPTY);
                        }
                    }

                    // super.error is called first so the superclass's error handling still runs
                    // before the screen switches to ERROR.
                    @Override
                    public void error(Throwable e) {
                        super.error(e);
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

}
