/*
 * Loads waybills in pages of 20, filtered by status and year, for a fragment.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.fragment.ThrMyWaybillFragment;

public class MyWaybillPresenter extends BasePresenter<ThrMyWaybillFragment> {
    public MyWaybillPresenter(ThrMyWaybillFragment view) {
        super(view);
    }

    public void loadMyWaybills(int page, int year, int status, int lastId) {
        // The request takes the arguments in the order page, 20, status, lastId, year. The flag is
        // true only for page 1, and both a failure message and a thrown error show the empty
        // state.
        request(RequestFactory.getMyWaybills(page, 20, status, lastId, year), new ResponseCallback<ThrMyWaybillBean>() {
            @Override
            public void onSuccess(ThrMyWaybillBean result) {
                view.showWaybills(result.data, page == 1, result.total);
            }

            @Override
            public void error(Throwable exception) {
                view.showEmptyState();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showEmptyState();
            }
        });
    }
}
