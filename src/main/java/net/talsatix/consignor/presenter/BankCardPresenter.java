/*
 * Drives the add-bank-card screen: it submits the card form, sends the SMS verification code,
 * looks up the card type for a card number and loads the wallet. Each method builds one request
 * with the inherited api and runs it on a new thread. The result is delivered on the main thread,
 * bound to the activity's lifecycle, and passed back to the activity. The only state kept here is
 * subscription6, which lets a newer card-type lookup cancel an older one that is still in flight.
 */
package net.talsatix.consignor.presenter;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.BankCardTypeBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.WalletBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.ui.activity.AddBankCardActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardPresenter extends BaseController {
    AddBankCardActivity activity;
    /**
     * Holds the latest card-type lookup so that the next loadBankCardTypes call can unsubscribe it
     * first. It is null until the first lookup.
     */
    private Subscription subscription6;

    public BankCardPresenter(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * The map is passed to the api as it is. Code 0 calls onSelectionChanged, and any other code
     * shows the server message in a dialog rather than a toast.
     */
    public void addBankCard(LinkedHashMap<String, String> map) {
        api.addBankCard(map).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean result) {
                        if (result.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            activity.showMessageDialog(result.msg);
                        }
                    }
                });
    }

    /**
     * A non-zero code and a failed call both reset the countdown, so another code can be
     * requested. Only the non-zero code also shows a toast.
     */
    public void sendVerifyCode(String phone) {
        api.sendAddCardSms(phone).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msg) {
                        handleResult(msg);
                    }

                    public void handleResult(MsgBean result) {
                        if (result.code == 0) {
                            activity.onVerificationCodeSent();
                        } else {
                            activity.resetCountdown();
                            showToast(result.msg);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.resetCountdown();
                    }
                });
    }

    /**
     * Each call unsubscribes the previous lookup before starting, so only the reply for the latest
     * card_no reaches onBankCardInfoLoaded. For example, after a lookup for 6222 and then one for
     * 62220, a pending reply for 6222 is dropped.
     */
    public void loadBankCardTypes(String card_no) {
        if (subscription6 != null) {
            subscription6.unsubscribe();
        }

        subscription6 = api.getBankCardType(card_no).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<BankCardTypeBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<BankCardTypeBean>() {
                    @Override
                    public void onNexted(BankCardTypeBean bankCardTypeBean) {
                        handleResult(bankCardTypeBean);
                    }

                    public void handleResult(BankCardTypeBean result) {
                        // The reply code is not checked here, so the data goes to the activity
                        // whatever code the server returned.
                        activity.onBankCardInfoLoaded(result.data);
                    }

                    // This overrides onError rather than error, unlike the other callbacks here,
                    // and it does not call super. A failed lookup only clears the bank name and
                    // type shown.
                    @Override
                    public void onError(Throwable e) {
                        activity.clearBankNameType();
                    }
                });
    }

    /**
     * The wallet data is passed to onWalletLoaded without a code check. A failed call reports
     * onBankCardInfoFailed.
     */
    public void loadWallet(){
        api.getWallet().subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WalletBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WalletBean>() {
                    @Override
                    public void onNexted(WalletBean walletBean) {
                        handleResult(walletBean);
                    }

                    public void handleResult(WalletBean result){
                        activity.onWalletLoaded(result.data);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.onBankCardInfoFailed();
                    }
                });
    }
}
