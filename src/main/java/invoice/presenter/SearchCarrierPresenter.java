/*
 * Searches carriers by keyword and submits the chosen carrier for SearchCarrierActivity. Neither
 * call changes the view's load state. Search results go straight to showCarriers, and a submit
 * with code 0 calls onSelectionChanged; other codes toast the server msg.
 */
package invoice.presenter;

import invoice.activity.SearchCarrierActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceSearchCarrierBean;

import java.util.LinkedHashMap;

public class SearchCarrierPresenter extends BasePresenter<SearchCarrierActivity> {
    public SearchCarrierPresenter(SearchCarrierActivity activity) {
        super(activity);
    }

    public void searchCarrier(String keyword) {
        // keyword is sent as given, with a fixed 2. Nothing is cancelled, so replies to quick
        // successive searches each reach showCarriers.
        request(ApiRequests.searchCarrier(keyword, 2, getShipperUin()), new ResponseCallback<InvoiceSearchCarrierBean>() {
            @Override
            public void onSuccess(InvoiceSearchCarrierBean bean) {
                if (bean.code == 0){
                    view.showCarriers(bean.data);
                }else {
                    showToast(bean.msg);
                }
            }
        });
    }

    public void submitCarrier(LinkedHashMap<String, String> map) {
        // Unlike the other calls here, no shipper uin is added; the request is built only from the
        // map. Being a LinkedHashMap, the map keeps its entries in insertion order.
        request(ApiRequests.submitCarrier(map), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0){
                    view.onSelectionChanged();
                }else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
