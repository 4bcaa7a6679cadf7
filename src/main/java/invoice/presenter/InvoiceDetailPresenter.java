/*
 * Loads one invoice's information for the detail screen and hands it to InvoiceDetailActivity via
 * bindInvoice. The request carries the shipper uin. Code 0 sets SUCCESS and then binds; any other
 * code toasts the server msg and sets ERROR; a transport error only sets ERROR.
 */
package invoice.presenter;

import invoice.activity.InvoiceDetailActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceInfoBean;
import net.talsatix.consignor.state.LoadState;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailActivity> {
    public InvoiceDetailPresenter(InvoiceDetailActivity activity) {
        super(activity);
    }

    /**
     * 获取发票信息
     */
    public void loadInvoiceDetail(String invoiceId) {
        request(ApiRequests.getInvoiceInfo(invoiceId, getShipperUin()), new ResponseCallback<InvoiceInfoBean>() {
            @Override
            public void onSuccess(InvoiceInfoBean invoiceInfoBean) {
                if (invoiceInfoBean.code == 0) {
                    // The state changes to SUCCESS before bindInvoice receives the data.
                    view.setState(LoadState.SUCCESS);
                    view.bindInvoice(invoiceInfoBean.data);
                } else {
                    showToast(invoiceInfoBean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }
}
