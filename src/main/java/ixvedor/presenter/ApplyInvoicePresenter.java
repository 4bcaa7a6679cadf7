package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.state.LoadState;

import ixvedor.activity.ThrApplyInvoiceActivity;
import ixvedor.bean.ThrInvoiceWaybillListBean;
import ixvedor.bean.ThrTaxrateBean;

/**
 * Presenter for the waybill list of an invoice application. Each method sends one request and
 * passes the result to the view.
 */
public class ApplyInvoicePresenter extends BasePresenter<ThrApplyInvoiceActivity> {
    public ApplyInvoicePresenter(ThrApplyInvoiceActivity view) {
        super(view);
    }

    /**
     * 20 is passed along with the page number. The second argument to onDataLoaded is true only
     * when page is 1.
     */
    public void loadWaybillList(int page) {
        request(RequestFactory.getInvoiceWaybillList(page, 20), new ResponseCallback<ThrInvoiceWaybillListBean>() {
            @Override
            public void onSuccess(ThrInvoiceWaybillListBean result) {
                view.onDataLoaded(result.data, page == 1);
            }

            // A thrown error and a failure message both leave the view in LoadState.ERROR.
            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * Only success is handled here, and it goes to showSummary.
     */
    public void loadTaxRate(String owner_id) {
        request(RequestFactory.getTaxRate(owner_id), new ResponseCallback<ThrTaxrateBean>() {
            @Override
            public void onSuccess(ThrTaxrateBean result) {
                view.showSummary(result);
            }
        });
    }
}
