/*
 * Fetches the transaction records for one tab, using the given status and flag filters, and hands
 * them to TransactionRecordActivity. Each result is tagged with the tab index and refresh flag so
 * the activity can update the right list.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.TransactionRecordActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransactionRecordPresenter extends BaseController {
    TransactionRecordActivity activity;

    public TransactionRecordPresenter(TransactionRecordActivity activity) {
        this.activity = activity;
    }


    /**
     * tabIndex is both the first request argument and the tag on the result. There is no network
     * check or page counter here.
     */
    public void loadTransactions(final int tabIndex, int deal_status, int flag, final boolean isRefresh) {
        api.getTransactionRecordList(tabIndex, deal_status, flag)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleRecords((TransactionRecordBean) o);
                    }

                    public void handleRecords(TransactionRecordBean recordBean) {
                        // The data field is passed on as it is, without any response code being
                        // read.
                        activity.showRecords(tabIndex, recordBean.data, isRefresh);
                    }

                    @Override
                    public void error(Throwable e) {
                        // On an error, the tab's index is sent to showPageLoading.
                        activity.showPageLoading(tabIndex);
                    }
                });
    }


}
