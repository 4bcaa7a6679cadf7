/*
 * Fetches one invoice head by id and shows its details on the detail screen.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrInvoiceHeadDetailActivity;
import ixvedor.bean.ThrInvoiceHeadDetailBean;

public class InvoiceHeadDetailPresenter extends BasePresenter<ThrInvoiceHeadDetailActivity> {
    public InvoiceHeadDetailPresenter(ThrInvoiceHeadDetailActivity view) {
        super(view);
    }

    /**
     * Success passes result.data to showDetail; the onError callback calls onSelectionChanged and
     * sets no error state.
     */
    public void loadInvoiceHeadDetail(int id) {
        request(RequestFactory.getInvoiceHeadDetail(id), new ResponseCallback<ThrInvoiceHeadDetailBean>() {
            @Override
            public void onSuccess(ThrInvoiceHeadDetailBean result) {
                view.showDetail(result.data);
            }

            @Override
            public void onError(Throwable exception) {
                view.onSelectionChanged();
            }
        });
    }
}
