/*
 * Loads shipper information with one request that runs on a new thread, is bound to the
 * ChooseShipOrCarActivity lifecycle and answers on the UI thread. Code 0 passes the reply data to
 * onCarSelected. Any other code shows the server message as a toast, and no error callback is
 * overridden here.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import nocar.activity.ChooseShipOrCarActivity;
import nocar.bean.NoCarShipperInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseShipOrCarPresenter extends BaseController {

    /**
     * Screen that receives the result and whose lifecycle bounds the request.
     */
    ChooseShipOrCarActivity activity;

    public ChooseShipOrCarPresenter(ChooseShipOrCarActivity activity) {
        this.activity = activity;
    }

    public void loadShipperInfo() {

        api.addShipperCar()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarShipperInfoBean>(){
                    @Override
                    public void onNexted(NoCarShipperInfoBean bean) {
                        handleShipperInfo(bean);
                    }

                    private void handleShipperInfo(NoCarShipperInfoBean bean) {

                        if (bean.code == 0) {
                            activity.onCarSelected(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
