/*
 * Loads the tax-payment info for one invoice and then pays the tax for it, reporting to
 * PayTaxActivity. The load sets SUCCESS or ERROR. The payment calls the view's onSelectionChanged
 * on code 0 and otherwise toasts the server msg.
 */
package invoice.presenter;

import invoice.activity.PayTaxActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.PayTaxInfoBean;
import net.talsatix.consignor.state.LoadState;

public class PayTaxPresenter extends BasePresenter<PayTaxActivity> {
    public PayTaxPresenter(PayTaxActivity activity) {
        super(activity);
    }

    public void loadPayTaxInfo(String invoiceId) {
        // Only onSuccess is overridden in this callback, so the states set below come from server
        // replies.
        request(ApiRequests.getPayTaxInfo(invoiceId, getShipperUin()), new ResponseCallback<PayTaxInfoBean>() {
            @Override
            public void onSuccess(PayTaxInfoBean bean) {
                if (bean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onPayInfoLoaded(bean.data);
                } else {
                    showToast(bean.msg);
                    view.setState(LoadState.ERROR);
                }
            }
        });
    }

    public void payTax(String invoiceId) {
        // Only the invoice id and the shipper uin are sent; no amount is passed from here.
        request(ApiRequests.payTax(invoiceId, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    // No state or reload is set; onSelectionChanged is the whole reaction to
                    // success.
                    view.onSelectionChanged();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
