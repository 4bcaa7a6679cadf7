/*
 * Backs the screen that builds a new invoice from waybills still waiting to be invoiced. It pages
 * through those waybills, then submits the chosen ones. Both requests carry the shipper uin and a
 * fixed 2. Results go to InvoiceAddWaybillActivity through view, with code 0 as success and the
 * server msg toasted otherwise.
 */
package invoice.presenter;

import invoice.activity.InvoiceAddWaybillActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceAddNewBean;
import invoice.bean.WaitInvoiceWaybillBean;
import net.talsatix.consignor.state.LoadState;

public class InvoiceAddWaybillPresenter extends BasePresenter<InvoiceAddWaybillActivity> {
    public InvoiceAddWaybillPresenter(InvoiceAddWaybillActivity activity) {
        super(activity);
    }

    public void loadWaitInvoiceWaybills(final int pageNo) {
        // Page size is fixed at 20, and the flag passed with the data is true only when pageNo is
        // 1.
        request(ApiRequests.getWaitInvoiceWaybillList(pageNo, 20, 2, getShipperUin()), new ResponseCallback<WaitInvoiceWaybillBean>() {
            @Override
            public void onSuccess(WaitInvoiceWaybillBean bean) {
                if (bean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onDataLoaded(bean.data, pageNo == 1);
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

    public void createInvoice(String title, String taxNo, String ids) {
        // title, taxNo and ids go to the request as given. Nothing is checked here, so empty
        // values reach the server.
        request(ApiRequests.addNewInvoice(title, getShipperUin(), taxNo, ids, 2), new ResponseCallback<InvoiceAddNewBean>() {
            @Override
            public void onSuccess(InvoiceAddNewBean bean) {
                if (bean.code == 0) {
                    // Shipper info is reloaded before the view hears of the new invoice, as
                    // WaitInvoicePresenter does after adding an invoice.
                    loadShipperInfo();
                    view.onAddSuccess();
                } else {
                    // On failure only the toast is shown; both onAddSuccess and the shipper reload
                    // are skipped.
                    showToast(bean.msg);
                }
            }
        });
    }
}
