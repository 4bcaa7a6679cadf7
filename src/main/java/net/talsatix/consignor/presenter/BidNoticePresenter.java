/*
 * Loads pages of bid notices, 20 per page, for BidNoticeActivity. The response's time is stored as
 * the app-wide server time offset before its code is checked. Code 0 hands the list to the
 * activity, while other codes and request failures both end in showError.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.BidNoticeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidNoticePresenter extends BaseController {

    private BidNoticeActivity activity;

    public BidNoticePresenter(BidNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * page is final so the callback can compare it with 1. Page 1 passes true to showNotices, and
     * any other page passes false. For page 3 the call is showNotices(data, false).
     */
    public void loadBidNotices(final int page) {
        api.getBidNoticeList(page, 20)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BidNoticeItemBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onBidNoticesLoaded((BidNoticeItemBean) bean);
            }

            public void onBidNoticesLoaded(BidNoticeItemBean bean) {
                // The offset is stored on every response, including ones whose code is not 0.
                AppContext.getInstance().setServerTimeOffset(bean.time);
                if (bean.code == 0) {
                    activity.showNotices(bean.data, page == 1);
                } else {
                    showToast(bean.msg);
                    activity.showError();
                }
            }

            @Override
            public void error(Throwable e) {
                activity.showError();
            }
        });
    }

}
