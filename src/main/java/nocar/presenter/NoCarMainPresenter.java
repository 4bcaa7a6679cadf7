/*
 * Backs NoCarMainActivity. At construction it reads the newest add_time from the local ship-data
 * table, and it fetches the unread message count into AppContext. It also reacts to the base
 * controller's user-info callbacks. A loaded shipper updates the badge and posts an EventBus
 * message of type 19; unless AppContext reports X5 as initialized, it then starts JPush and its
 * intent service. Codes 1022 and 1023 log the user out; other failures toast a fixed string
 * resource.
 */
package nocar.presenter;

import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.bean.ShipDataBeanDao;
import net.talsatix.consignor.bean.UnReadMsgNumBean;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.service.JpushIntentService;

import nocar.activity.NoCarMainActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoCarMainPresenter extends BaseController {

    NoCarMainActivity activity;
    /**
     * Newest add_time among stored ShipDataBean rows as parsed by the constructor, or 0 when the
     * query returns no rows.
     */
    long lastAddTime = 0;

    public NoCarMainPresenter(NoCarMainActivity activity) {
        this.activity = activity;

        // Descending order on Add_time puts the newest row first, so get(0) holds the latest time;
        // e.g. rows 100 and 250 give lastAddTime 250. The stored string is parsed with
        // Long.parseLong, which throws NumberFormatException on non-numeric text.
        List<ShipDataBean> shipDataBeanList = ShipDataDaoHolder.getShipDataDao().queryBuilder()
                .orderDesc(ShipDataBeanDao.Properties.Add_time).build().list();
        if (shipDataBeanList != null && shipDataBeanList.size() != 0)
            lastAddTime = Long.parseLong(shipDataBeanList.get(0).getAdd_time());
        else {
            lastAddTime = 0l;
        }

    }


    public void loadUnreadCount() {

        // The two arguments are fixed at 0 and 1. The reply's total is stored in AppContext before
        // updateBubbleNum runs, so the count is already set when the badge updates.
        api.getUnreadMsgNum(0, 1)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<UnReadMsgNumBean>(){
                    @Override
                    public void onNexted(UnReadMsgNumBean unReadMsgNumBean) {
                        handleUnreadCount(unReadMsgNumBean);
                    }

                    private void handleUnreadCount(UnReadMsgNumBean unReadMsgNumBean) {

                        switch (unReadMsgNumBean.getCode()) {
                            case 0:
                                int unreadCount = unReadMsgNumBean.getData().getTotal();
                                AppContext.getInstance().setSystemCount(unreadCount);
                                activity.updateBubbleNum();
                                break;
                            // Same logout codes that onUserInfoError handles; the default branch
                            // shows a fixed string rather than the server message.
                            case 1022:
                            case 1023:
                                activity.logout();
                                break;
                            default:
                                showToast(getString(R.string.loading_userinfo_fail));
                                break;
                        }
                    }
                });
    }

    @Override
    public void onShipperInfoLoaded() {

        activity.updateBubbleNum();

        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(19);
        org.greenrobot.eventbus.EventBus.getDefault().post(entity);

        // Returning here skips all push setup but still leaves the badge update and the event post
        // done.
        if (AppContext.getInstance().isX5Initialized()) {
            return;
        }

        // 初始化极光推送
        JPushInterface.init(AppContext.getInstance());

        Intent intentJiguang = new Intent(activity, JpushIntentService.class);
        intentJiguang.putExtra("name", AppContext.getInstance().getUserName());
        activity.startService(intentJiguang);

        // The custom notification layout is installed only when the lowercased manufacturer
        // contains neither listed name; on those devices the push library's default builder stays.
        if (!Build.MANUFACTURER.toLowerCase().contains("oppo")
                && !Build.MANUFACTURER.toLowerCase().contains("vivo")) {
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(activity,
                    R.layout.notification_jpush, R.id.icon, R.id.title, R.id.text);
            builder.statusBarDrawable = R.mipmap.ic_launcher;
            builder.layoutIconDrawable = R.mipmap.ic_launcher;
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }
    }

    @Override
    public void onUserInfoError(int code) {
        switch (code) {
            case 1022:
            case 1023:
                activity.logout();
                break;
            default:
                showToast(getString(R.string.loading_userinfo_fail));
                break;
        }
    }

}
