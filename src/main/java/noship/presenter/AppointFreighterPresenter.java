/*
 * Loads the carriers for an insurance id and saves the chosen carrier for
 * AppointFreighterActivity. Both calls subscribe on a new thread, bind to the activity lifecycle
 * and handle results on the main thread. Code 0 is success; any other code shows the server
 * message. Neither call sets a load state or overrides error.
 */
package noship.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;

import noship.activity.AppointFreighterActivity;
import noship.bean.GetShipCarrierBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointFreighterPresenter extends BaseController {
    AppointFreighterActivity activity;

    public AppointFreighterPresenter(AppointFreighterActivity activity) {
        this.activity = activity;
    }

    /**
     * The returned carrier data is passed whole to showCarriers.
     */
    public void fetchShipCarrier(String insuranceId) {
        api.getShipCarrier(insuranceId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((GetShipCarrierBean) o);
                    }

                    public void handleResult(GetShipCarrierBean bean) {
                        if (bean.code == 0) {
                            activity.showCarriers(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * The caller builds params; a LinkedHashMap keeps their insertion order when handed to
     * saveCarrier.
     */
    public void submitAppoint(LinkedHashMap<String, String> params) {
        api.saveCarrier(params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    public void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            // Success carries no data, only the onSelectionChanged notification.
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
