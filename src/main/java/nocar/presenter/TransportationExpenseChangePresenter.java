/*
 * Supports changing a waybill's transport charge: loadPayAmount fetches the current payable amount
 * for the screen, and changeExpense sends a new price with its tax amount. Both requests run on
 * the io scheduler, are composed with the activity's bindToLifecycle transformer and are observed
 * on the Android main thread. A code of 0 hands the result to the activity. Any other code only
 * shows the server message as a toast; neither method overrides error or changes a load state.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;

import nocar.activity.TransportationExpenseChangeActivity;
import nocar.bean.NoCarPayAmountBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransportationExpenseChangePresenter extends BaseController{

    TransportationExpenseChangeActivity activity;
    public TransportationExpenseChangePresenter(TransportationExpenseChangeActivity activity){
        this.activity = activity;
    }

    public void loadPayAmount(int waybillId) {
        api.getNoCarPayAmount(waybillId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarPayAmountBean)o);
                    }
                    void handleResult(NoCarPayAmountBean bean){
                        if(bean.code==0){
                            activity.onPayAmountLoaded(bean.data);
                        }else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Forwards price unchanged as text together with amount_tax, plus a fixed final argument of 1
     * that callers cannot change. On success the server message itself is passed to onChangeResult
     * rather than shown here.
     */
    public void changeExpense(String waybillId,String price,int amount_tax) {
        api.changeNoCarFreight(waybillId,price,amount_tax,1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean)o);
                    }
                    void handleResult(MsgBean bean){
                        if(bean.code==0){
                            activity.onChangeResult(bean.msg);
                        }else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
