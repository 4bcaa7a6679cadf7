/*
 * Loads one waybill's details for WaybillBaseInfoFragment. The request runs on a new thread, is
 * composed with the fragment's bindToLifecycle transformer and is observed on the Android main
 * thread, so fragment callbacks run on the UI thread. Code 0 passes bean.data to showWaybillInfo;
 * a non-zero code shows the message and, like a transport error, puts the fragment into the ERROR
 * state. No LOADING state is set before the request.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import nocar.bean.NoCarWaybillInfoBean;
import nocar.fragment.WaybillBaseInfoFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillBaseInfoPresenter extends BaseController {
    WaybillBaseInfoFragment fragment;
    public WaybillBaseInfoPresenter(WaybillBaseInfoFragment fragment){
        this.fragment = fragment;
    }

    public void loadWaybillInfo(int waybillId) {
        api.getNoCarWaybillInfo(waybillId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarWaybillInfoBean)o);
                    }

                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }

                    void handleResult(NoCarWaybillInfoBean bean){
                        if(bean.code==0) {
                            fragment.showWaybillInfo(bean.data);
                        }else{
                            showToast(bean.msg);
                            fragment.setState(LoadState.ERROR);
                        }
                    }
        });
    }
}
