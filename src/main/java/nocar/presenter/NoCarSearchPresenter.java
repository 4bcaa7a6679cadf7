/*
 * Runs autocomplete lookups for waybill search and keeps at most one lookup active: each new
 * search first unsubscribes the previous one through the stored Subscription. Results arrive on
 * the UI thread, bound to the fragment's lifecycle. Code 0 updates the suggestions, and any other
 * code shows the server message.
 */
package nocar.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;

import nocar.bean.NoCarAutoCompleteBean;
import nocar.fragment.NoCarMyWaybillFragment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoCarSearchPresenter extends BaseController {

    NoCarMyWaybillFragment activity;
    /**
     * Last started lookup; replaced on every searchAutoComplete call and unsubscribed by
     * cancelSearch, but never reset to null.
     */
    private Subscription subscription;

    public NoCarSearchPresenter(NoCarMyWaybillFragment activity) {
        this.activity = activity;
    }

    public void searchAutoComplete(String keywords) {

        // Cancelling first stops a slow older reply from overwriting suggestions for newer
        // keywords.
        cancelSearch();

        subscription = api.autoCompleteNoCarWaybill(keywords)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoCarAutoCompleteBean>(){
                    @Override
                    public void onNexted(NoCarAutoCompleteBean bean) {
                        handleAutoComplete(bean);
                    }

                    private void handleAutoComplete(NoCarAutoCompleteBean bean) {

                        if (bean.code == 0) {
                            activity.updateSuggestions(bean.data);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    public void cancelSearch() {

        // The null check covers a call made before any search has started; the isUnsubscribed
        // check skips a lookup that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
