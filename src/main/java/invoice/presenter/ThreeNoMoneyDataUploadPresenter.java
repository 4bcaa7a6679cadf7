/*
 * Loads a waybill's info for ThreeNoMoneyDataUploadActivity and uploads a set of freight fields
 * for it: carrier, carrierUscc, two fees, a contract number, a ticket number and shipMoneyId. The
 * load shows the data or sets ERROR. The upload calls onSelectionChanged on code 0 and otherwise
 * toasts the server msg.
 */
package invoice.presenter;

import invoice.activity.ThreeNoMoneyDataUploadActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceWaybillInfo;
import net.talsatix.consignor.state.LoadState;

public class ThreeNoMoneyDataUploadPresenter extends BasePresenter<ThreeNoMoneyDataUploadActivity> {
    public ThreeNoMoneyDataUploadPresenter(ThreeNoMoneyDataUploadActivity activity) {
        super(activity);
    }

    public void loadWaybillInfo(String waybillNo) {
        request(ApiRequests.getWaybillInfo(waybillNo, getShipperUin()), new ResponseCallback<InvoiceWaybillInfo>() {
            @Override
            public void onSuccess(InvoiceWaybillInfo bean) {
                if (bean.code == 0){
                    // As in ThreeMoneyDataUploadPresenter, no SUCCESS state is set on success.
                    view.showWaybillInfo(bean.data);
                }else{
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
     * agreeTransFee and paidTransFee are longs sent as given; nothing here compares one with the
     * other.
     */
    public void uploadNoMoneyData(String waybillNo, String carrier, String carrierUscc, long agreeTransFee, long paidTransFee, String contractNo, String ticketNo, long shipMoneyId) {
        // The shipper uin goes in second to last, between ticketNo and shipMoneyId.
        request(ApiRequests.uploadNoMoneyData(waybillNo, carrier, carrierUscc, agreeTransFee, paidTransFee, contractNo, ticketNo, getShipperUin(), shipMoneyId), new ResponseCallback() {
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
