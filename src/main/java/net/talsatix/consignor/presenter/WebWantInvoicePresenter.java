/*
 * Asks the server to create a shipper invoice. On success it tells the activity and reloads user
 * info through the inherited loadUserInfo. onShipperInfoLoaded overrides an inherited method and
 * posts an event with message type 227 on the default EventBus. The request runs on the io
 * scheduler and returns on the main thread, bound to the activity's lifecycle.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.WebWantInvoiceActivity;
import invoice.base.ResponseBean;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebWantInvoicePresenter extends BaseController {
    WebWantInvoiceActivity activity;

    public WebWantInvoicePresenter(WebWantInvoiceActivity activity) {
        this.activity = activity;
    }

    public void requestInvoice() {
        api.createInvoiceShipper()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<ResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<ResponseBean>() {
                    @Override
                    public void onNexted(ResponseBean responseBean) {
                        handleResult(responseBean);
                    }

                    public void handleResult(ResponseBean result) {
                        // Code 0 calls onSelectionChanged and then loadUserInfo. Any other code
                        // only shows the server message.
                        if (result.code == 0) {
                            activity.onSelectionChanged();
                            loadUserInfo();
                        } else {
                            showToast(result.msg);
                        }
                    }
                });
    }

    @Override
    public void onShipperInfoLoaded() {
        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        // The message type is the only field set on this entity before it is posted.
        msgEntity.setMsgType(227);
        EventBus.getDefault().post(msgEntity);
    }
}
