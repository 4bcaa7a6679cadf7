/*
 * Holds the view and runs response Observables on its behalf. Work is subscribed and unsubscribed
 * on the io scheduler, and results are delivered to the callback on the Android main thread.
 */
package invoice.base;

import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import net.talsatix.consignor.base.BaseController;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePresenter<T> extends BaseController {

    protected T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    public <B extends ResponseBean> Subscription request(Observable<B> observable, ResponseCallback<B> callback) {
        Observable<B> observable1 = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
        // A view that is an RxLifecycle activity or fragment provider gets the stream bound to its
        // lifecycle. Any other view gets no binding, and the returned Subscription is then the
        // only way to cancel.
        if (view instanceof ActivityLifecycleProvider) {
            observable1 = observable1.compose(((ActivityLifecycleProvider) view).<B>bindToLifecycle());
        } else if (view instanceof FragmentLifecycleProvider) {
            observable1 = observable1.compose(((FragmentLifecycleProvider) view).<B>bindToLifecycle());
        }
        return observable1.observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
