/*
 * Pages through the shipper's invoices for a list fragment and deletes an invoice. Loads set
 * SUCCESS or ERROR on the view. Deletion only notifies the view or toasts the server msg.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceListBean;
import invoice.fragment.InvoiceListFragment;
import net.talsatix.consignor.state.LoadState;

public class InvoiceListPresenter extends BasePresenter<InvoiceListFragment> {
    public InvoiceListPresenter(InvoiceListFragment fragment) {
        super(fragment);
    }

    public void loadInvoiceList(final int pageNo, final boolean refresh) {
        // Page size is fixed at 20, with a fixed 2. The view's flag is the caller's refresh value,
        // not derived from pageNo, so refresh true with page 2 is passed on as is.
        request(ApiRequests.getInvoiceList(pageNo, 20, 2, getShipperUin()), new ResponseCallback<InvoiceListBean>() {
            @Override
            public void onSuccess(InvoiceListBean bean) {
                if (bean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onGetInvoiceListSuccess(bean.data, refresh);
                } else {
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

    public void deleteInvoice(String invoiceId) {
        request(ApiRequests.deleteInvoice(invoiceId, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    // Only the success callback is raised; no list reload starts here.
                    view.onInvoiceDeleteSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
