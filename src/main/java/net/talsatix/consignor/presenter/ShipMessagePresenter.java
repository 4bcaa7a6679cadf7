/*
 * Reads the stored records for one ship, selected by mmsi, from the local database and hands them
 * to ShipMessageActivity. The query runs inside Observable.create on a new thread, and the stream
 * is tied to the activity's lifecycle. The list is delivered on the main thread.
 */
package net.talsatix.consignor.presenter;

import java.util.List;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.ui.activity.ShipMessageActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShipMessagePresenter extends BaseController {
    /**
     * Receives the loaded list and supplies the lifecycle binding for the query.
     */
    ShipMessageActivity activity;

    public ShipMessagePresenter(ShipMessageActivity activity) {
        this.activity = activity;
    }


    /**
     * mmsi is final because the anonymous OnSubscribe captures it for the query.
     */
    public void loadMessages(final String mmsi) {
        // The DAO is fetched on the calling thread; only the query itself runs on the new thread.
        final ShipDataBeanDao dao = ShipDataDaoHolder.getShipDataDao();
        Observable.create(new Observable.OnSubscribe<List<ShipDataBean>>() {
            // orderDesc puts the largest add_time first, and a single list is emitted per
            // subscription.
            @Override
            public void call(Subscriber<? super List<ShipDataBean>> subscriber) {
                // Records of this ship, ordered by the time they were added
                subscriber.onNext(dao.queryBuilder().where(ShipDataBeanDao.Properties.Mmsi.eq(mmsi))
                        .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list());
            }
        }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<List<ShipDataBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShipDataBean>>() {
                    @Override
                    public void call(List<ShipDataBean> lists) {
                        showMessages(lists);
                    }

                    public void showMessages(List<ShipDataBean> lists) {
                        activity.showShips(lists);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                    }
                });

    }


}
