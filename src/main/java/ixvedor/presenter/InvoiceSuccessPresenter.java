/*
 * Loads the tax payment details for an invoice and can cancel an invoice, reporting each success
 * to the view.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrApplyInvoiceSuccessActivity;
import ixvedor.bean.ThrTaxPayBean;

public class InvoiceSuccessPresenter extends BasePresenter<ThrApplyInvoiceSuccessActivity> {
    public InvoiceSuccessPresenter(ThrApplyInvoiceSuccessActivity view) {
        super(view);
    }

    /**
     * Only success is handled here; result.data goes to handleTaxPay.
     */
    public void loadTaxPay(int invoice_id) {
        request(RequestFactory.getTaxPay(invoice_id), new ResponseCallback<ThrTaxPayBean>() {
            @Override
            public void onSuccess(ThrTaxPayBean result) {
                view.handleTaxPay(result.data);
            }
        });
    }

    public void cancelInvoice(int id) {
        // The Object response is cast to ResponseBean. Its contents are not read, and success only
        // calls onSelectionChanged.
        request(RequestFactory.cancelInvoice(id), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                view.onSelectionChanged();
            }
        });
    }
}
