/*
 * Drives the invoice record detail screen through four separate requests keyed by an id: the
 * record itself, its tax payment, its pictures, and a cancel action. Only the record load
 * overrides failure handling here, setting the view to ERROR for both a failure message and a
 * thrown error. The other requests act on success.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.state.LoadState;

import ixvedor.activity.ThrApplyInvoiceRecordDetailActivity;
import ixvedor.bean.ThrInvoicePicBean;
import ixvedor.bean.ThrInvoiceRecordDetailBean;
import ixvedor.bean.ThrTaxPayBean;

public class InvoiceRecordDetailPresenter extends BasePresenter<ThrApplyInvoiceRecordDetailActivity> {
    public InvoiceRecordDetailPresenter(ThrApplyInvoiceRecordDetailActivity view) {
        super(view);
    }

    public void loadRecordDetail(int invoice_id) {
        request(RequestFactory.getInvoiceRecordDetail(invoice_id), new ResponseCallback<ThrInvoiceRecordDetailBean>() {
            @Override
            public void onSuccess(ThrInvoiceRecordDetailBean result) {
                view.showInvoiceDetail(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.setState(LoadState.ERROR);
            }
        });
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
        // The raw callback receives an Object that must be a ResponseBean for the cast.
        // handleResponse ignores the bean and only calls onSelectionChanged.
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

    /**
     * Picture data for the given id goes straight to showInvoicePics; errors are not handled here.
     */
    public void loadInvoicePic(int id) {
        request(RequestFactory.getInvoicePics(id), new ResponseCallback<ThrInvoicePicBean>() {
            @Override
            public void onSuccess(ThrInvoicePicBean result) {
                view.showInvoicePics(result.data);
            }
        });
    }
}
