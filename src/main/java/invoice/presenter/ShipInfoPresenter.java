/*
 * Loads the shipping information of one waybill for ShipInfoFragment. Code 0 sets SUCCESS and
 * hands over the data, another code toasts the msg and sets ERROR, and a transport error only sets
 * ERROR.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceShipInfoBean;
import invoice.fragment.ShipInfoFragment;
import net.talsatix.consignor.state.LoadState;

public class ShipInfoPresenter extends BasePresenter<ShipInfoFragment> {
    public ShipInfoPresenter(ShipInfoFragment fragment) {
        super(fragment);
    }

    public void loadShipInfo(String waybillNo) {
        // The argument order differs from most calls here: the shipper uin comes before the
        // waybill number.
        request(ApiRequests.getShipInfo(getShipperUin(), waybillNo), new ResponseCallback<InvoiceShipInfoBean>() {
            @Override
            public void onSuccess(InvoiceShipInfoBean bean) {
                if (bean.code == 0){
                    view.setState(LoadState.SUCCESS);
                    view.onGetShipInfoSuccess(bean.data);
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
}
