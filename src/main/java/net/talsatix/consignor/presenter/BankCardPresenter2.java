/*
 * Fetches the bank card list and deletes single cards for BankCardActivity, which is passed in at
 * construction and receives every result. Each method builds one RxJava chain. The request runs
 * off the main thread and is bound to the activity's lifecycle. The result is delivered on the
 * main thread to a SuccessFunction, whose callbacks forward to the activity. Nothing is cached
 * between calls, so each load or delete is a fresh request.
 */
package net.talsatix.consignor.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BankCardListBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.BankCardActivity;
import net.talsatix.consignor.utils.DialogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardPresenter2 extends BaseController {

    BankCardActivity activity;

    public BankCardPresenter2(BankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads one page of cards. The second argument is the page size, and the third is passed
     * through unchanged. A response goes to onCardListLoaded as bean.data with no code check. A
     * failed request calls onSelectionChanged instead.
     */
    public void loadBankCards(int currentPage) {
        api.getBankCardList(currentPage, 20, 31)     // 每页获取20条
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BankCardListBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onBankCardsLoaded((BankCardListBean) bean);
            }

            public void onBankCardsLoaded(BankCardListBean bean) {
                activity.onCardListLoaded(bean.data);
            }

            @Override
            public void error(Throwable e) {
                activity.onSelectionChanged();
            }
        });
    }

    /**
     * Deletes the card with the given id on a new thread. Code 0 calls onUnbindSuccess. Any other
     * code dismisses the loading dialog and shows the server message as a toast.
     */
    public void deleteBankCard(String id) {
        api.deleteBankCard(id)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessFunction() {
            @Override
            public void onNexted(Object bean) {
                onDeleteResult((MsgBean) bean);
            }

            public void onDeleteResult(MsgBean bean) {
                if (bean.code == 0) {
                    activity.onUnbindSuccess();
                } else {
                    DialogUtils.dismissLoading();
                    showToast(bean.msg);
                }
            }
        });
    }
}
