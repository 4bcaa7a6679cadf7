/*
 * Loads a waybill's info and uploads its data with a carrier name and carrierUscc for
 * ThreeMoneyDataUploadActivity. A failed load sets ERROR; a successful one sets no state and only
 * passes the data on. An upload with code 0 calls onSelectionChanged; otherwise the server msg is
 * toasted.
 */
package invoice.presenter;

import invoice.activity.ThreeMoneyDataUploadActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceWaybillInfo;
import net.talsatix.consignor.state.LoadState;

public class ThreeMoneyDataUploadPresenter extends BasePresenter<ThreeMoneyDataUploadActivity> {
    public ThreeMoneyDataUploadPresenter(ThreeMoneyDataUploadActivity activity) {
        super(activity);
    }

    public void loadWaybillInfo(String waybillNo) {
        request(ApiRequests.getWaybillInfo(waybillNo, getShipperUin()), new ResponseCallback<InvoiceWaybillInfo>() {
            @Override
            public void onSuccess(InvoiceWaybillInfo bean) {
                if (bean.code == 0){
                    // No SUCCESS state is set before onDataLoaded, unlike most loaders here, so
                    // any state change on success is up to the view.
                    view.onDataLoaded(bean.data);
                }else {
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

    public void uploadMoneyData(String waybillNo, String carrier, String carrierUscc) {
        // carrier and carrierUscc are sent unchecked, together with the waybill number and the
        // shipper uin.
        request(ApiRequests.uploadMoneyData(waybillNo, carrier, carrierUscc, getShipperUin()), new ResponseCallback() {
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
