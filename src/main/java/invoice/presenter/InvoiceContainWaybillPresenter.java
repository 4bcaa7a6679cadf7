/*
 * Shows the waybills inside one invoice together with that invoice's details, and removes a
 * waybill from it. A successful list load chains into loadInvoiceInfo. The fragment therefore gets
 * the list first and reaches SUCCESS only when the second request also succeeds; a failure of
 * either request leaves it in ERROR. removeWaybill only notifies the view or toasts.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceContainWaybillListBean;
import invoice.bean.InvoiceInfoBean;
import invoice.fragment.InvoiceContainWaybillFragment;
import net.talsatix.consignor.state.LoadState;

public class InvoiceContainWaybillPresenter extends BasePresenter<InvoiceContainWaybillFragment> {
    public InvoiceContainWaybillPresenter(InvoiceContainWaybillFragment fragment) {
        super(fragment);
    }

    public void loadInvoiceList(final String invoiceId, int paymentStatus, final int pageNo) {
        // paymentStatus is passed through unchanged. Page size is fixed at 20.
        request(ApiRequests.getInvoiceWaybillList(invoiceId, paymentStatus, pageNo, 20, getShipperUin()), new ResponseCallback<InvoiceContainWaybillListBean>() {
            @Override
            public void onSuccess(InvoiceContainWaybillListBean bean) {
                if (bean.code == 0) {
                    // SUCCESS is not set here; it waits for loadInvoiceInfo. A list that did
                    // arrive can still leave the view in ERROR if the info request fails.
                    view.onGetInvoiceListSuccess(bean.data, pageNo == 1);
                    // invoiceId is final so this callback can reuse it. Every successful page,
                    // later pages included, fetches the invoice info again.
                    loadInvoiceInfo(invoiceId);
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

    /**
     * Public, so the fragment can also refresh the info alone. Called that way, it sets SUCCESS on
     * its own.
     */
    public void loadInvoiceInfo(String invoiceId) {
        request(ApiRequests.getInvoiceInfo(invoiceId, getShipperUin()), new ResponseCallback<InvoiceInfoBean>() {
            @Override
            public void onSuccess(InvoiceInfoBean bean) {
                if (bean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onGetInvoiceInfoSuccess(bean.data);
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

    public void removeWaybill(String invoiceId, String waybillNo) {
        request(ApiRequests.removeInvoiceWaybill(invoiceId, getShipperUin(), waybillNo), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    // The view is only told that the removal succeeded; no reload of the list or
                    // the info starts here.
                    view.onRemoveWaybillSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
