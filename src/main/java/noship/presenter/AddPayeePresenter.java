/*
 * Searches payees with a query string through the api inherited from BaseController and passes the
 * result list to AddPayeeActivity. The request runs on a new thread and is tied to the activity's
 * lifecycle, and its result is handled on the main thread. A non-zero response code shows the
 * server message as a toast instead.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import noship.activity.AddPayeeActivity;
import noship.bean.PayeeBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddPayeePresenter extends BaseController {
    AddPayeeActivity activity;

    public AddPayeePresenter(AddPayeeActivity activity) {
        this.activity = activity;
    }

    public void fetchPayee(String name) {
        // The name argument goes straight to searchPayeeByMobile unchanged.
        api.searchPayeeByMobile(name).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((PayeeBean) o);
                    }

                    public void handleResult(PayeeBean bean) {
                        // Code 0 is success; any other code is treated as failure with a message
                        // in msg.
                        if (bean.code == 0) {
                            activity.showPayees(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
