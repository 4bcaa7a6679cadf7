/*
 * Serves a payment list fragment with two paged sources, current payments and payment history,
 * plus a bulk operation on selected payments. Both loads report through the same view method,
 * onGetPaymentListSuccess. The callback therefore does not say which list arrived; the caller's
 * choice of load method decides. The bulk operation reloads the view and toasts on success.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.PaymentBean;
import invoice.fragment.PaymentFragment;
import net.talsatix.consignor.state.LoadState;

public class PaymentPresenter extends BasePresenter<PaymentFragment> {
    public PaymentPresenter(PaymentFragment fragment) {
        super(fragment);
    }

    public void loadPayments(final int pageNo, final boolean refresh) {
        // Page size is 20 with a fixed 2. The caller's refresh flag goes to the view unchanged.
        request(ApiRequests.getPaymentList(pageNo, 20, 2, getShipperUin()), new ResponseCallback<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean paymentBean) {
                if (paymentBean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onGetPaymentListSuccess(paymentBean.data, refresh);
                } else {
                    showToast(paymentBean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void loadPaymentHistory(final int pageNo, final boolean refresh) {
        // Same shape as loadPayments; only the endpoint differs.
        request(ApiRequests.getPaymentHistoryList(pageNo, 20, 2, getShipperUin()), new ResponseCallback<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean paymentBean) {
                if (paymentBean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onGetPaymentListSuccess(paymentBean.data, refresh);
                } else {
                    showToast(paymentBean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void operatePayment(int operateType, String ids) {
        // ids is a single string and operateType is passed as given. The same
        // ApiRequests.operatePayment serves the single-payment status change in
        // PaymentDetailPresenter.
        request(ApiRequests.operatePayment(operateType, ids, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    // The view is asked to refresh before the fixed success toast appears. On
                    // failure only the server msg is shown and nothing reloads.
                    view.onRefresh();
                    showToast("操作成功");
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
