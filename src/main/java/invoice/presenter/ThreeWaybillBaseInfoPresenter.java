/*
 * Loads one waybill's base info for ThreeWaybillBaseInfoFragment. Code 0 passes the data to
 * setData, another code toasts the server msg and sets ERROR, and a transport error sets ERROR.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceWaybillInfo;
import invoice.fragment.ThreeWaybillBaseInfoFragment;
import net.talsatix.consignor.state.LoadState;

public class ThreeWaybillBaseInfoPresenter extends BasePresenter<ThreeWaybillBaseInfoFragment> {
    public ThreeWaybillBaseInfoPresenter(ThreeWaybillBaseInfoFragment fragment) {
        super(fragment);
    }

    public void loadWaybillBaseInfo(String waybillNo) {
        request(ApiRequests.getWaybillInfo(waybillNo, getShipperUin()), new ResponseCallback<InvoiceWaybillInfo>() {
            @Override
            public void onSuccess(InvoiceWaybillInfo bean) {
                if (bean.code == 0){
                    // No SUCCESS state is set here; setData alone receives the result.
                    view.setData(bean.data);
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
}
