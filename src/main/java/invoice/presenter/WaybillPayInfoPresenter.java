/*
 * Loads a waybill's payment records for the current shipper, twenty per page, into the pay-info
 * fragment.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.PaymentBean;
import invoice.fragment.WaybillPayInfoFragment;
import net.talsatix.consignor.state.LoadState;

public class WaybillPayInfoPresenter extends BasePresenter<WaybillPayInfoFragment> {

    public WaybillPayInfoPresenter(WaybillPayInfoFragment view) {
        super(view);
    }

    public void loadPayInfoList(String waybillNo, final int page) {
        request(ApiRequests.getPaymentList(page, 20, waybillNo, getShipperUin()), new ResponseCallback<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean o) {
                // A code-0 reply marks the view as loaded and passes page == 1, which is true only
                // for the first page. Any other code, or a failed request, leaves the view in the
                // error state.
                if (o.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onGetPayInfoListSuccess(o.data, page == 1);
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
}
