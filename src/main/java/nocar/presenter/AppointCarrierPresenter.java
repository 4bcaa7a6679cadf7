/*
 * Fetches the carriers that match a search term and sends the chosen carrier appointment. Each is
 * one Rx request that runs on a new thread, is bound to the AppointCarrierActivity lifecycle and
 * delivers its reply on the UI thread. A reply code of 0 hands the result to the activity. Any
 * other code only shows the server message as a toast.
 */
package nocar.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;

import nocar.activity.AppointCarrierActivity;
import nocar.bean.NoCarGetShipCarrierBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointCarrierPresenter extends BaseController {

    /**
     * Screen that receives every result; its lifecycle also bounds each request started here.
     */
    AppointCarrierActivity activity;

    public AppointCarrierPresenter(AppointCarrierActivity activity) {
        this.activity = activity;
    }

    public void loadCarriers(String searchValue) {

        // Asks for page 1 with a page size of 1000, so matches beyond the first 1000 are not
        // fetched by this call; searchValue is passed through unchanged.
        api.getNoCarCarrierList(1, 1000, searchValue)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarGetShipCarrierBean>(){
                    @Override
                    public void onNexted(NoCarGetShipCarrierBean bean) {
                        handleCarriers(bean);
                    }

                    private void handleCarriers(NoCarGetShipCarrierBean bean) {

                        if (bean.code == 0) {
                            activity.showCarriers(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    public void submitAppointment(LinkedHashMap<String, String> params) {

        // The parameter map goes to setNoCarCarrier as given. Success is reported only through
        // onSelectionChanged, with no payload from the reply.
        api.setNoCarCarrier(params)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>(){
                    @Override
                    public void onNexted(MsgBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(MsgBean bean) {

                        if (bean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
