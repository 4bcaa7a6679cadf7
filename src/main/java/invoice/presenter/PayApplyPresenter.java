/*
 * Backs the payment-application screen. It loads a waybill's info and the tax-payment info for an
 * invoice, then submits the application with the caller's instructions. All three calls send the
 * shipper uin, and the two loads set SUCCESS or ERROR on PayApplyActivity. The loads are
 * independent, so when both run, whichever reply comes last decides the view's final state.
 */
package invoice.presenter;

import invoice.activity.PayApplyActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.PayTaxInfoBean;
import net.talsatix.consignor.state.LoadState;

public class PayApplyPresenter extends BasePresenter<PayApplyActivity> {

    public PayApplyPresenter(PayApplyActivity activity) {
        super(activity);
    }

    public void loadWaybillInfo(String waybillNo) {
        // A transport error sets ERROR here. The callback in loadPayTaxInfo overrides only
        // onSuccess.
        request(ApiRequests.getWaybillInfo(waybillNo, getShipperUin()), new ResponseCallback<InvoiceWaybillInfo>() {
            @Override
            public void onSuccess(InvoiceWaybillInfo bean) {
                if (bean.code == 0){
                    view.setState(LoadState.SUCCESS);
                    view.showWaybillInfo(bean.data);
                }else {
                    showToast(bean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * 获取缴税信息
     */
    public void loadPayTaxInfo(String invoiceId, String payTaxId) {
        // Both ids go to the request unchanged, along with the shipper uin.
        request(ApiRequests.getPayApplyTaxInfo(invoiceId, payTaxId, getShipperUin()), new ResponseCallback<PayTaxInfoBean>() {
            @Override
            public void onSuccess(PayTaxInfoBean bean) {
                if (bean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.showPayTaxInfo(bean.data);
                } else {
                    showToast(bean.msg);
                    view.setState(LoadState.ERROR);
                }
            }
        });
    }

    public void submitPayApply(String invoiceId, String payTaxId, String instructions) {
        // instructions is free text passed as given; an empty string is not filtered here.
        request(ApiRequests.submitPayApply(invoiceId, payTaxId, getShipperUin(), instructions), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // The raw callback hands over an Object. It must be a ResponseBean, or this cast
                // throws.
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    // The shipper-info reload starts before onPayApplySuccess, and both run
                    // only for code 0.
                    loadShipperInfo();
                    view.onPayApplySuccess();
                } else {
                    // On failure the view gets only the server message; onPayApplySuccess is not
                    // called.
                    showToast(bean.msg);
                }
            }
        });
    }
}
