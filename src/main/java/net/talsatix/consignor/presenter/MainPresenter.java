package net.talsatix.consignor.presenter;

import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import java.util.List;
import java.util.concurrent.TimeUnit;

import invoice.base.BasePresenter;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.bean.ShipMessageBean;
import net.talsatix.consignor.bean.UnReadMsgNumBean;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.service.JpushIntentService;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Main-screen presenter. It keeps the unread badges current, sets up push once user info is
 * loaded, and polls ship messages every minute into the local ship-data table.
 */
public class MainPresenter extends BasePresenter<MainActivity> {

    private Subscription timerSubscription;// 定时器订阅
    private Subscription delaySubscription;// 延迟任务订阅

    /**
     * Cursor for incremental sync. It is sent with every getShipMessages call and moved to the
     * first returned row's add_time after each non-empty batch; it is 0 when the table is empty.
     */
    long latestAddTime = 0;

    public MainPresenter(MainActivity view) {
        super(view);
        // 初始化时间
        List<ShipDataBean> delSystem = ShipDataDaoHolder.getShipDataDao()
                .queryBuilder()
                .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list();
        // add_time is stored as a string and read with Long.parseLong, so a non-numeric stored
        // value throws here in the constructor.
        if (delSystem == null || delSystem.size() == 0) {
            latestAddTime = 0;
        } else {
            // 最新一条同步消息的时间戳
            latestAddTime = Long.parseLong(delSystem.get(0).getAdd_time());
        }
    }

    public void loadUnReadCount() {
        api.getUnreadMsgNum(0, 1).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleUnReadCount((UnReadMsgNumBean) result);
                    }

                    public void handleUnReadCount(UnReadMsgNumBean result) {
                        int code = result.getCode();
                        if (code == 0) {
                            int total = result.getData().getTotal();
                            // The server total becomes the system count before the badge is
                            // redrawn.
                            AppContext.getInstance().setSystemCount(total);
                            view.updateBadge();
                        } else if (code == 1022 || code == 1023) {
                            view.logout();
                        } else {
                            showToast(getString(R.string.loading_userinfo_fail));
                        }
                    }


                });
    }

    @Override
    public void onShipperInfoLoaded() {
        view.updateBadge();
        view.retryPendingCall();
        EventBusMsgEntity eventBusMsgEntity = new EventBusMsgEntity();
        eventBusMsgEntity.setMsgType(19);
        EventBus.getDefault().post(eventBusMsgEntity);

        // When isX5Initialized returns true, push init, the custom push service and the
        // notification layout are all skipped. The badge, retry and event above still run.
        if (AppContext.getInstance().isX5Initialized()) return;
        // 推送
        JPushInterface.init(AppContext.getInstance());
        // 自定义推送
        Intent it = new Intent(view, JpushIntentService.class);
        // The push service receives getUin2() under the "name" extra.
        it.putExtra("name", AppContext.getInstance().getUin2());
        view.startService(it);
        // If the manufacturer string contains "oppo" or "vivo" (checked in lower case), the
        // default notification builder is left alone. Every other device gets the custom layout
        // with the launcher icon.
        if (Build.MANUFACTURER.toLowerCase().contains("oppo")
                || Build.MANUFACTURER.toLowerCase().contains("vivo")) {

        } else {
            // 自定义样式
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(view,
                    R.layout.notification_jpush,
                    R.id.icon, R.id.title,
                    R.id.text);
            builder.statusBarDrawable = R.mipmap.ic_launcher;
            builder.layoutIconDrawable = R.mipmap.ic_launcher;
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }
    }


    @Override
    public void onUserInfoError(int errorCode) {
        if (errorCode == 1022 || errorCode == 1023) {
            view.logout();
        } else {
            // Only other failures drop the pending call and show a toast. The logout branch does
            // not call cancelPendingCall.
            view.cancelPendingCall();
            showToast(getString(R.string.loading_userinfo_fail));
        }
    }

    @Override
    public void onLoadError() {
        view.cancelPendingCall();
    }

    /**
     * A non-empty batch is stored and syncMessages is called again at once with the moved cursor.
     * A backlog is therefore pulled batch after batch until the server returns an empty list.
     */
    public void syncMessages() {
        api.getMyNotes(20, latestAddTime)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object result) {
                        handleMessages((ShipMessageBean) result);
                    }

                    public void handleMessages(ShipMessageBean result) {
                        int code = result.getCode();
                        // 消息同步成功
                        if (code == 0) {
                            List<ShipDataBean> shipDataBeans = result.getData();
                            // 没有消息, 自动停止
                            if (shipDataBeans.size() > 0) {
                                // 消息大于0, 更新最新时间戳, 并插入库. 再去拉取最新消息.
                                String first_add_time = shipDataBeans.get(0).getAdd_time();
                                // The cursor moves before the insert. If the batch's first
                                // add_time is "1520", the next request sends 1520.
                                latestAddTime = Long.parseLong(first_add_time);
                                ShipDataBeanDao shipDataDao = ShipDataDaoHolder.getShipDataDao();
                                // finally makes the next pull, onReady and the badge refresh
                                // happen even if insertInTx throws; the exception still propagates
                                // after them.
                                try {
                                    shipDataDao.insertInTx(shipDataBeans);
                                } finally {
                                    syncMessages();
                                    view.onReady();
                                    // 更新信息界面
                                    updateUnReadCount();
                                }
                            } else {
                                // 只更新未读数显示即可.
                                updateUnReadCount();
                            }
                        } else if (code == 1022 || code == 1023) {
                            // The minute timer is stopped before logging out, so no further sync
                            // starts for the ended session.
                            stopPolling();
                            view.logout();
                        } else {
                            // 消息同步出错, 停止定时任务
                            stopPolling();
                            // Even after a sync error the badge is recomputed from rows already
                            // stored.
                            updateUnReadCount();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 更新出错, 直接不管了
                    }
                });
    }

    /**
     * Recomputes the order badge from the local table. With no rows it returns before touching the
     * badge, so the previous count stays shown.
     */
    public void updateUnReadCount() {
        ShipDataBeanDao shipDataDao = ShipDataDaoHolder.getShipDataDao();
        List<ShipDataBean> delSystem = shipDataDao
                .queryBuilder().build().list();
        if (delSystem.size() == 0) return;
        long count = shipDataDao.queryBuilder()
                .where(ShipDataBeanDao.Properties.Read_flag.eq(0))
                .count();
        // The row count is a long and is narrowed to int for setOrderCount.
        int uc = (int) count;
        AppContext.getInstance().setOrderCount(uc);
        view.updateBadge();
    }


    /**
     * A running timer is stopped first, so only one interval subscription exists. The interval
     * fires at once and then every minute.
     */
    public void startPolling() {
        if (timerSubscription != null) {
            stopPolling();
        }
        Logger.log("启动定时获取船舶信息");
        timerSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(view.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // 首先停止延迟任务
                        if (delaySubscription != null) {
                            delaySubscription.unsubscribe();
                            delaySubscription = null;
                        }
                        syncMessages();
                    }
                }, new Action1<Throwable>() {
                    // An error ends the interval, and nothing here restarts it. Polling resumes
                    // only when startPolling is called again.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    /**
     * Does nothing when no timer runs. The field is cleared so startPolling can tell polling is
     * off.
     */
    public void stopPolling() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

}
