/*
 * Checks for an offline recharge by calling addUserBind for OfflineRechargeActivity. The request
 * runs on the IO scheduler, is bound to the activity lifecycle and reports on the main thread.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.OfflineRechargeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfflineRechargePresenter extends BaseController {

    OfflineRechargeActivity activity;

    public OfflineRechargePresenter(OfflineRechargeActivity activity) {
        this.activity = activity;
    }

    //检测线下充值
    public void checkOfflineMsg() {
        // No network check runs before this request.
        api.addUserBind()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onMsgLoaded((MsgBean) t);
                    }

                    private void onMsgLoaded(MsgBean msgBean) {
                        // Code 0 tells the activity through onSelectionChanged. Any other code
                        // only shows the server's msg and leaves the screen as it is.
                        if (msgBean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(msgBean.msg);
                        }
                    }
                });
    }

}
