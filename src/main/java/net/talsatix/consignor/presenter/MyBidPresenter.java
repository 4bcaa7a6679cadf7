/*
 * Loads one page of the user's bid goods, 20 per page, on an IO thread and passes it to
 * MyBidFragment on the main thread. If the response has a non-zero code, result.msg is shown as a
 * toast and showError is called. A failed request calls showError without a toast.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MyBidItemBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.MyBidFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBidPresenter extends BaseController {

    MyBidFragment fragment;
    public MyBidPresenter(MyBidFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * For page 1, showData gets true as its second argument; for page 2 or later it gets false.
     */
    public void loadMyBids(final int page) {
        api.getMyBidGoodsList(page, 20).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(fragment.<MyBidItemBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleResult((MyBidItemBean) result);
                    }

                    public void handleResult(MyBidItemBean result) {
                        // Only code 0 counts as success. Any other code shows the server's
                        // message.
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
