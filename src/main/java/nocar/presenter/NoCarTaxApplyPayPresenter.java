/*
 * Backs the tax-payment screen for a waybill: it loads the tax figures and the waybill itself,
 * then sends two payment requests. applyTax hands the returned TaxPayBean data to handlePayInfo,
 * and payTax calls the confirm endpoint. Every request is composed with the activity's
 * bindToLifecycle transformer and observed on the Android main thread, and a response counts as
 * successful only when its code is 0. Only loadWaybillInfo overrides error and moves the screen to
 * ERROR; the other three just toast a failing response's message and leave the screen state as it
 * is.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.activity.NoCarTaxApplyPayActivity;
import nocar.bean.NoCarTaxPayInfoBean;
import nocar.bean.NoCarWaybillInfoBean;

import noship.bean.TaxPayBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoCarTaxApplyPayPresenter extends BaseController{
    NoCarTaxApplyPayActivity activity;
    public NoCarTaxApplyPayPresenter(NoCarTaxApplyPayActivity activity){
        this.activity = activity;
    }

    /**
     * Subscribes on the io scheduler, while loadWaybillInfo below uses a new thread; both deliver
     * results on the main thread. Takes an int id, whereas applyTax and payTax take the id as a
     * String.
     */
    public void loadTaxPayInfo(int id) {
        api.getNoCarWaybillTax(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarTaxPayInfoBean)o);
                    }
                    void handleResult(NoCarTaxPayInfoBean bean){
                        if(bean.code==0){
                            activity.showTaxPayInfo(bean.data);
                        }else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Same request and handling as the waybill load in NoCarPublishPresenter: bean.data goes to
     * showWaybillInfo on code 0, and anything else ends in ERROR.
     */
    public void loadWaybillInfo(int waybillId) {
        api.getNoCarWaybillInfo(waybillId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarWaybillInfoBean)o);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }

                    void handleResult(NoCarWaybillInfoBean bean){
                        if(bean.code==0) {
                           activity.showWaybillInfo(bean.data);
                        }else{
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }
        });
    }



    /**
     * The waybill id is sent as a String. On code 0 the returned data goes to handlePayInfo, and
     * nothing else on the screen changes.
     */
    public void applyTax(String waybillId) {
        api.payNoCarWaybillTax(waybillId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle(   ) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((TaxPayBean)o);
                    }
                    void handleResult(TaxPayBean bean){
                        if(bean.code==0){
                            activity.handlePayInfo(bean.data);
                        }else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * On success the activity is told through onPaySuccess. A failure only shows the server
     * message.
     */
    public void payTax(String id) {
        api.confirmPayNoCarWaybillTax(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle(   ) )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean)o);
                    }
                    void handleResult(MsgBean bean){
                        if(bean.code==0){
                            activity.onPaySuccess();
                        }else {
                            showToast(bean.msg);
                        }
                    }
                });
    }
}
