/*
 * Loads the shipper's waybills still waiting for an invoice, fifty per page, and creates an
 * invoice for one of them. Each result is reported to the waiting-invoice fragment.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceAddNewBean;
import invoice.bean.WaitInvoiceWaybillBean;
import invoice.fragment.WaitInvoiceFragment;
import net.talsatix.consignor.state.LoadState;

public class WaitInvoicePresenter extends BasePresenter<WaitInvoiceFragment> {

    public WaitInvoicePresenter(WaitInvoiceFragment view) {
        super(view);
    }

    /**
     * On success the data is passed together with page == 1, which is true for page 1 and false
     * for any later page. A non-zero code shows a toast and sets the error state.
     */
    public void loadWaitInvoiceList(final int page) {
        request(ApiRequests.getWaitInvoiceWaybills(page, 50, 2,getShipperUin()), new ResponseCallback<WaitInvoiceWaybillBean>() {
            @Override
            public void onSuccess(WaitInvoiceWaybillBean o) {
                if (o.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onWaitInvoiceListSuccess(o.data, page == 1);
                } else {
                    showToast(o.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void addInvoice(String waybillNo, String contacts, String contactWay) {
        request(ApiRequests.addInvoice(waybillNo, getShipperUin(), contacts, contactWay, 2), new ResponseCallback<InvoiceAddNewBean>() {
            @Override
            public void onSuccess(InvoiceAddNewBean o) {
                // On success the shipper info is reloaded first, and then the view gets the new
                // invoice_id. A non-zero code only shows the server message.
                if (o.code == 0) {
                    loadShipperInfo();
                    view.onAddNewInvoiceSuccess(o.data.invoice_id);
                } else {
                    showToast(o.msg);
                }
            }
        });
    }

}
