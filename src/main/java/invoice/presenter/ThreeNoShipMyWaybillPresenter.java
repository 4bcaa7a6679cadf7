/*
 * Feeds waybill-number suggestions to ThreeNoShipMyWaybillFragment for each new input, keeping at
 * most one lookup running at a time.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceAutoCompleteBean;
import invoice.fragment.ThreeNoShipMyWaybillFragment;

import rx.Subscription;

public class ThreeNoShipMyWaybillPresenter extends BasePresenter<ThreeNoShipMyWaybillFragment> {
    private Subscription subscription;

    public ThreeNoShipMyWaybillPresenter(ThreeNoShipMyWaybillFragment fragment) {
        super(fragment);
    }

    /**
     * 输入联想
     */
    public void autoCompleteWaybill(String waybillNo) {
        // Unsubscribing the previous request first means only the reply for the latest input
        // reaches onAutoComplete. Without it, an older reply could arrive after a newer one.
        cancelRequest();

        subscription = request(ApiRequests.autoCompleteWaybill(waybillNo, getShipperUin()), new ResponseCallback<InvoiceAutoCompleteBean>() {
            @Override
            public void onSuccess(InvoiceAutoCompleteBean bean) {
                if (bean.code == 0) {
                    view.onAutoComplete(bean.data);
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

    /**
     * Public, so the fragment can also stop a pending lookup itself. A null or already finished
     * subscription is left alone.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
