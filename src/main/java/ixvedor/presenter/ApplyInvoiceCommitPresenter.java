/*
 * Backs the invoice commit screen with three requests: a tax rate lookup for an owner, invoice
 * creation from a form map, and a fetch of invoice heads. Each result goes to a matching view
 * method. Only the tax rate request keeps its Subscription, so a repeated lookup cancels the
 * earlier one.
 */
package ixvedor.presenter;

import java.util.LinkedHashMap;

import rx.Subscription;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.state.LoadState;

import ixvedor.activity.ThrApplyInvoiceCommitActivity;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.bean.ThrNewInvoiceBean;
import ixvedor.bean.ThrTaxrateBean;

public class ApplyInvoiceCommitPresenter extends BasePresenter<ThrApplyInvoiceCommitActivity> {
    public ApplyInvoiceCommitPresenter(ThrApplyInvoiceCommitActivity view) {
        super(view);
    }

    /**
     * Latest tax rate request; null until the first loadTaxRate call.
     */
    private Subscription subscription10;

    public void loadTaxRate(String owner_id) {
        // drop a still running tax rate request before starting a new one
        if (subscription10 != null && !subscription10.isUnsubscribed()) {
            subscription10.unsubscribe();
        }
        // Storing the returned Subscription is what lets the next call cancel this one; a thrown
        // error sets the view to ERROR.
        subscription10 = request(RequestFactory.getTaxRate(owner_id), new ResponseCallback<ThrTaxrateBean>() {
            @Override
            public void onSuccess(ThrTaxrateBean result) {
                view.showSummary(result);
            }

            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * Only success is handled here; the created invoice's data goes to onInvoiceCreated.
     */
    public void commitInvoice(LinkedHashMap<String, String> params) {
        request(RequestFactory.createInvoice(params), new ResponseCallback<ThrNewInvoiceBean>() {
            @Override
            public void onSuccess(ThrNewInvoiceBean result) {
                view.onInvoiceCreated(result.data);
            }
        });
    }

    public void loadInvoiceHead() {
        // Called with 1 and 2. A thrown error calls showLoadError instead of setting a load
        // state.
        request(RequestFactory.getInvoiceHeads(1, 2), new ResponseCallback<ThrInvoiceHeadBean>() {
            @Override
            public void onSuccess(ThrInvoiceHeadBean result) {
                view.onHeadsLoaded(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.showLoadError();
            }
        });
    }
}
