/*
 * Loads one page of the user's tender entries, 20 per page, on an IO thread and hands the result
 * to JoinBidFragment on the main thread. If the response has a non-zero code, its msg is shown as
 * a toast and the fragment is put in its error state. A failed request also puts the fragment in
 * its error state.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.JoinBidItemBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.JoinBidFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinBidPresenter extends BaseController {
    JoinBidFragment fragment;

    public JoinBidPresenter(JoinBidFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * page is sent to the server as is. The second argument to showData is true only when page is
     * 1; page 2 or later gives false.
     */
    public void loadJoinBids(final int page) {
        api.getMyShipTenderList(page, 20).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(fragment.<JoinBidItemBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleResult((JoinBidItemBean) result);
                    }

                    public void handleResult(JoinBidItemBean result) {
                        // Only code 0 counts as success. Any other code is treated as a server
                        // error.
                        if (result.code == 0) {
                            fragment.showData(result.data, page == 1);
                        } else {
                            showToast(result.msg);
                            fragment.showError();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        fragment.showError();
                    }

                });
    }

}
