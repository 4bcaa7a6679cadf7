package invoice.presenter;

import invoice.activity.ThreeWaybillCompleteInfoActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.BankListBean;
import net.talsatix.consignor.state.LoadState;

public class ThreeWaybillCompleteInfoPresenter extends BasePresenter<ThreeWaybillCompleteInfoActivity> {

    public ThreeWaybillCompleteInfoPresenter(ThreeWaybillCompleteInfoActivity view) {
        super(view);
    }

    /**
     * The bank list request is keyed by getShipperUin(), so it is started from this hook rather
     * than from the constructor.
     */
    @Override
    public void onShipperInfoLoaded() {
        loadBankList();
    }

    /**
     * The invoicing info belongs to the main account: a sub-account sees the main account's data
     * read-only. Without a shipper account yet, the user fills it in.
     */
    public boolean isEditable() {
        return isShipperUinEmpty() || isMainAccount();
    }

    public void loadBankList() {
        request(ApiRequests.getBankList(getShipperUin()), new ResponseCallback<BankListBean>() {
            @Override
            public void onSuccess(BankListBean o) {
                // A non-zero code only shows the server message and leaves the load state as it
                // is. Only a transport error sets ERROR.
                if (o.code == 0) {
                    view.onBankListLoaded(o.data);
                } else {
                    ThreeWaybillCompleteInfoPresenter.this.showToast(o.msg);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

}
