/*
 * Feeds BidFragment with two lists: pages of bid shipments and pages of bid notices. Each is
 * fetched on the io scheduler, bound to the fragment's lifecycle and delivered on the main thread.
 * Shipment pages hold 20 items and tell the fragment whether the page is the first. Notice pages
 * hold 10 items and report through their own showNotices/showNoticeError pair, so each list
 * signals its errors separately.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BidItemBean;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.fragment.BidFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidPresenter extends BaseController {

    private BidFragment activity;

    public BidPresenter(BidFragment activity) {
        this.activity = activity;
    }

    /**
     * A non-zero code shows the server message and calls showError, while a failed request calls
     * showError without a toast. page == 1 is passed along so the fragment can tell a first page
     * from a later one.
     */
    public void loadBidItems(final int page) {
        api.getBidShipList(page, 20)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BidItemBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onBidItemsLoaded((BidItemBean) bean);
            }

            public void onBidItemsLoaded(BidItemBean bean) {
                if (bean.code == 0) {
                    activity.showBidList(bean.data, page == 1);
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

    /**
     * 加载招标公告信息
     */
    public void loadBidNotices(final int page) {
        // Unlike the shipment list, only a non-zero code reaches showNoticeError here. No error
        // override is given, so a failed request is left to SuccessFunction's own handling, and
        // showNotices is not told which page arrived.
        api.getBidNoticeList(page, 10)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BidNoticeItemBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onBidNoticeItemsLoaded((BidNoticeItemBean) bean);
            }

            public void onBidNoticeItemsLoaded(BidNoticeItemBean bean) {
                if (bean.code == 0) {
                    activity.showNotices(bean.data);
                } else {
                    showToast(bean.msg);
                    activity.showNoticeError();
                }
            }
        });
    }
}
