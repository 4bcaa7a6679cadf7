/*
 * Lists invoice heads in pages of 20 for the invoice head screen.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrInvoiceHeadActivity;
import ixvedor.bean.ThrInvoiceHeadBean;

public class InvoiceHeadPresenter extends BasePresenter<ThrInvoiceHeadActivity> {
    public InvoiceHeadPresenter(ThrInvoiceHeadActivity view) {
        super(view);
    }

    /**
     * setListData gets a flag that is true only for page 1; a thrown error calls
     * onSelectionChanged and passes no list data.
     */
    public void loadInvoiceHeads(int page) {
        request(RequestFactory.getInvoiceHeads(page, 20), new ResponseCallback<ThrInvoiceHeadBean>() {
            @Override
            public void onSuccess(ThrInvoiceHeadBean result) {
                view.setListData(result.data, page == 1);
            }

            @Override
            public void error(Throwable exception) {
                view.onSelectionChanged();
            }
        });
    }
}
