/*
 * Loads the waybills contained under one id, filtered by status, in pages of 20 for a fragment.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.fragment.ThrContainWaybillDetailFragment;

public class ContainWaybillDetailPresenter extends BasePresenter<ThrContainWaybillDetailFragment> {
    public ContainWaybillDetailPresenter(ThrContainWaybillDetailFragment view) {
        super(view);
    }

    /**
     * The flag given to showWaybills is true only for page 1; a thrown error shows the empty state
     * instead of any list.
     */
    public void loadWaybills(int id, int status, int page) {
        request(RequestFactory.getContainedWaybills(id, status, page, 20), new ResponseCallback<ThrMyWaybillBean>() {
            @Override
            public void onSuccess(ThrMyWaybillBean result) {
                view.showWaybills(result.data, page == 1);
            }

            @Override
            public void error(Throwable exception) {
                view.showEmptyState();
            }
        });
    }
}
