package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.state.LoadState;

import rx.Subscription;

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
     * Holds only the latest tax rate request, so an older reply can't reach showSummary.
     */
    private Subscription taxRateSubscription;

    /**
     * Only success is handled here, and it goes to showSummary. A request still running is
     * dropped first.
     */
    public void loadTaxRate(String owner_id) {
        cancelTaxRate();
        taxRateSubscription = request(RequestFactory.getTaxRate(owner_id), new ResponseCallback<ThrTaxrateBean>() {
            @Override
            public void onSuccess(ThrTaxrateBean result) {
                view.showSummary(result);
            }
        });
    }

    /**
     * Drops a tax rate request still running, e.g. when the selection is cleared.
     */
    public void cancelTaxRate() {
        if (taxRateSubscription != null) {
            taxRateSubscription.unsubscribe();
        }
    }
}
