/*
 * Changes the status of one payment. When the server answers code 0, it tells
 * PaymentDetailActivity the new status; otherwise it toasts the server msg.
 */
package invoice.presenter;

import invoice.activity.PaymentDetailActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

public class PaymentDetailPresenter extends BasePresenter<PaymentDetailActivity> {
    public PaymentDetailPresenter(PaymentDetailActivity activity) {
        super(activity);
    }

    public void updatePaymentStatus(final int status, String paymentId) {
        // status is final so the callback can hand the requested value to updateStatus. The view
        // gets what was asked for, not a value read back from the reply.
        request(ApiRequests.operatePayment(status, paymentId, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    view.updateStatus(status);
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
