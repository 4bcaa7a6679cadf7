/*
 * Hosts the main screen: a bottom bar of five tabs switching among cached page fragments in one
 * container, plus the exit, logout, phone-call and event-bus flows. onCreate sets up the window,
 * binds views and injects the presenter, then defers the heavier start-up (user info, polling,
 * upgrade check, fragment refresh, intent forwarding) until the main queue is idle. onTabSelected
 * maps tab labels to page indices 0-4, and showTab tracks the visible page in currentTab. A phone
 * call passes an identity check, a permission request and a confirmation dialog, in that order.
 */
package net.talsatix.consignor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.leo.photopicker.pick.PermissionUtil;

import com.b.a.b_2;
import com.tencent.bugly.beta.Beta;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.database.SearchDaoHolder;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.database.SystemMessageDaoHolder;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.injection.MainActivityInjector;
import net.talsatix.consignor.module.MainActivityFactory;
import net.talsatix.consignor.presenter.MainPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.callback.ResultCallback;
import net.talsatix.consignor.ui.fragment.PublishGoodsFragment;
import net.talsatix.consignor.ui.fragment.TodayShipFragment;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.NotificationUtil;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.ExitDialog;
import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.MyBottomBar.BottomBar;
import net.talsatix.consignor.view.MyBottomBar.BottomTab;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.VerifyIdentityDialog;
import net.talsatix.consignor.watcher.ValueListener;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.fragment.ServiceFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Logger.Logged
public class MainActivity extends AnimActivity implements ValueListener,
        ResultCallback, ExitDialog.OnExitOptionListener, BottomBar.OnTabSelectListener {
    /**
     * Static, so it is shared by every instance. It is true from onResume until onStop, and so
     * stays true while the activity is only paused.
     */
    public static boolean resumed = false;

    @Bind(R.id.mainActivity_container)
    FrameLayout mMainActivityContainer;
    @Bind(R.id.bottomBar)
    BottomBar mBottomBar;

    private ExitDialog exitDialog;
    /**
     * Index of the page now shown. -1 means no page has been shown yet, so showTab adds or shows
     * the page without hiding anything.
     */
    public int currentTab = -1;
    /**
     * Holds the number for the permission callback, because showCallDialog reads it from here
     * rather than taking it as a parameter.
     */
    private String phoneNumber;
    private LoadDialog loadDialog;
    MainPresenter presenter;
    /**
     * Holds a number while user info is reloaded to re-check identity. doCallPhone sets it;
     * cancelling loadDialog, cancelPendingCall or opening the verify dialog clears it.
     */
    private String pendingPhone;
    /**
     * Runs refreshFragments when posted. Both refreshFragments and releaseResources remove any
     * pending copy from the main handler.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshFragments();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate and before the content view is created.
        setupTransparentStatusBar();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initDependencies();
        // Returning false removes the idle handler after its first run, so initMainPage runs once,
        // after the work already queued on the main thread.
        Looper.myQueue().addIdleHandler(() -> {
            onIdleInit();
            return false;
        });
    }

    /**
     * Needs presenter from initDependencies and the pages from showTab. It ends by treating the
     * launch intent as a new one, so a launch with a "url" extra opens the web page.
     */
    private void initMainPage() {
        presenter.loadUserInfo();
        presenter.startPolling();
        loadInitialData();
        promptNotificationSetting();
        Beta.checkUpgrade(false, false);
        refreshFragments();
        onNewIntent(getIntent());
    }

    /**
     * Tabs are added in bar order: send, find ship, invoice, service, mine. Each bar position
     * therefore equals the page index that onTabSelected uses, and the raised invoice tab sits at
     * position 2, which selectTab(2) picks.
     */
    private void setupBottomTabs() {
        BottomTab bt0 = new BottomTab(this, "发货", R.drawable.send_goods_pressed,
                R.drawable.send_goods_normal, 50);
        BottomTab bt1 = new BottomTab(this, "找船", R.drawable.findship_pressed,
                R.drawable.findship_normal, 50);
        BottomTab bt2 = new BottomTab(this, "服务", R.drawable.icon_bottom_bar_service_checked,
                R.drawable.icon_bottom_bar_service_normal, 50);
        BottomTab bt3 = new BottomTab(this, "我的", R.drawable.icon_bottom_bar_setting_pressed,
                R.drawable.icon_bottom_bar_setting_normal, 50);
        mBottomBar.addTab(bt0);
        mBottomBar.addTab(bt1);
        BottomTab bt4 = new BottomTab(this, "代开发票", R.drawable.icon_bottom_invoice_pressed,
                R.drawable.icon_bottom_invoice_normal, 70);
        bt4.setRaised();
        mBottomBar.addTab(bt4);
        mBottomBar.addTab(bt2);
        mBottomBar.addTab(bt3);
        // showTab(2) has already run in selectDefaultTab. If the bar reports this selection back,
        // showTab returns at once because currentTab is already 2.
        mBottomBar.selectTab(2); //设置默认启动模块
    }

    /**
     * Injects fields such as presenter through a module built around this activity, then sets up
     * the views, whose listeners and dialogs belong to this activity.
     */
    private void initDependencies() {
        MainActivityInjector.builder()
                .module(new MainActivityFactory(this))
                .build()
                .inject(this);
        initViews();
    }

    private boolean onIdleInit() {
        initMainPage();
        return false;
    }

    private void initViews() {
        loadDialog = new LoadDialog(this, "获取认证结果", true);
        // Cancelling the wait drops the held number, so a later retryPendingCall finds nothing to
        // retry.
        loadDialog.setOnCancelListener(dialog -> this.pendingPhone = null);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBottomBar.setOnTabSelectListener(this);
        // The page is shown before the tabs exist, so the invoice page is on screen even if the
        // bar's own selection does not call back.
        selectDefaultTab();
        setupBottomTabs();
    }

    private void loadInitialData() {
        refreshData();
    }

    private void selectDefaultTab() {
        showTab(2);
    }

    /**
     * Switches pages in one transaction. The old page is hidden, not removed, so it keeps its
     * state; the new page is added under its tag the first time and only shown after that. For
     * example, going from 0 to 2 when page 2 was never added hides page 0, adds page 2 as "f3",
     * commits, and sets currentTab to 2.
     */
    private void showTab(int tab) {
        if (currentTab == tab) return;
        // Page n is tagged tags[n], so page 2 gets "f3", the tag onClearHistory looks up.
        String tags[] = new String[]{"f1", "f2", "f3", "f4", "f5"};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab > -1) {
            Fragment lastFragment = PageFragmentFactory.getFragment(currentTab);
            Fragment currentFragment = PageFragmentFactory.getFragment(tab);
            if (!currentFragment.isAdded()) {
                transaction.hide(lastFragment)
                        .add(R.id.mainActivity_container, currentFragment, tags[tab]);
            } else {
                transaction.hide(lastFragment)
                        .show(currentFragment);
            }
        } else {
            Fragment fragment = PageFragmentFactory.getFragment(tab);
            if (!fragment.isAdded()) {
                transaction.add(R.id.mainActivity_container, fragment, tags[tab]);
            } else {
                transaction.show(fragment);
            }
        }
        // Allowing state loss means a switch after state saving does not throw. This activity
        // saves no instance state anyway.
        transaction.commitAllowingStateLoss();
        currentTab = tab;
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        System.gc();
        super.onDestroy();
    }

    /**
     * 重新创建发票模块
     */
    public void onClearHistory() {
        // Swaps page 2 for the fragment the factory returns after its cache entry is dropped. When
        // the old page is attached, the new one is added as "f3" and the old one is hidden and
        // removed in the same transaction. If another page is on screen, page 2 is hidden and that
        // page is shown again, so the user's view does not change.
        FragmentManager fm = getSupportFragmentManager();
        Fragment invoiceFragment = fm.findFragmentByTag("f3");
        PageFragmentFactory.removeFragment(2);
        Fragment newInstance = PageFragmentFactory.getFragment(2);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_in_top,
                R.anim.fragment_slide_out_bottom);
        if (!invoiceFragment.isAdded()) {
            transaction.add(R.id.mainActivity_container, invoiceFragment, "invoice");
        } else {
            transaction.hide(invoiceFragment);
            transaction.add(R.id.mainActivity_container, newInstance, "f3");
            transaction.remove(invoiceFragment);
        }
        if (currentTab != 2) {
            Fragment hide = PageFragmentFactory.getFragment(2);
            Fragment show = PageFragmentFactory.getFragment(currentTab);
            transaction.hide(hide)
                    .show(show);
        }
        transaction.commitAllowingStateLoss();
        // currentTab already equals this value, so this call returns at once.
        showTab(currentTab);
    }

    /**
     * Undoes the start-up work: polling, view bindings, the event-bus registration, the page
     * fragment cache and any pending refreshRunnable.
     */
    private void releaseResources() {
        presenter.stopPolling();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        PageFragmentFactory.clearCache();
        AppContext.getMainHandler().removeCallbacks(refreshRunnable);
    }

    public void refreshData() {
        presenter.loadUnReadCount();
    }

    /**
     * Maps the tapped tab's label to a page index; an unlisted label does nothing. Missing user
     * info is refetched on every tap.
     */
    @Override
    public void onTabSelected(BottomTab tab, String content) {
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getData() == null)
            presenter.loadUserInfo();
        switch (content) {
            case "发货":
                showTab(0);
                PublishGoodsFragment shownFragment = (PublishGoodsFragment)
                        PageFragmentFactory.getFragment(currentTab);
                // A send page that is still loading, failed, or has an empty list is reloaded with
                // pull-to-load turned back on. A page that loaded normally is left as it is.
                int state = shownFragment.getState();
                if (shownFragment != null && (state == LoadState.LOADING.getState()
                        || state == LoadState.ERROR.getState() || shownFragment.isAdapterEmpty())) {
                    shownFragment.enablePullLoad();
                    shownFragment.initData();
                }
                break;
            case "找船":
                showTab(1);
                TodayShipFragment todayShipFragment = (TodayShipFragment) PageFragmentFactory.getFragment(currentTab);
                // Each visit to the find-ship tab clears its filters.
                todayShipFragment.resetFilters();
                break;
            case "代开发票":
                showTab(2);
                break;
            case "服务":
                showTab(3);
                ServiceFragment serviceFragment = (ServiceFragment) PageFragmentFactory.getFragment(3);
                serviceFragment.backTop();
                break;
            case "我的":
                showTab(4);
                break;
        }
    }

    /**
     * Shows AppContext's total count in the send page's left bubble, then posts an event with a
     * fixed type for other subscribers.
     */
    public void updateBadge() {
        int totalCount = AppContext.getInstance().getTotalCount();
        PublishGoodsFragment publishGoodsFragment = (PublishGoodsFragment) PageFragmentFactory.getFragment(0);
        publishGoodsFragment.setLeftBubbleNum(totalCount);
        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(345345);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onBackPressed() {
        // Offers the back press to each cached page in index order. The first BaseFragment that
        // intercepts it gets onPressedBack, and the exit prompt is skipped.
        int count = PageFragmentFactory.cacheSize();
        for (int i = 0; i < count; i++) {
            Fragment fragment = PageFragmentFactory.getFragment(i);
            if (fragment instanceof BaseFragment) {
                if (((BaseFragment) fragment).interceptBack()) {
                    ((BaseFragment) fragment).onPressedBack();
                    return;
                }
            }
        }
        // The exit confirmation appears only when no page claims the press, and a new dialog is
        // built each time.
        exitDialog = new ExitDialog(this,
                "您确定要退出云帆货运吗?",
                "退出将无法收到消息");
        exitDialog.setOnOptionListener(this);
        exitDialog.show();
    }

    @Override
    public void onNegativeClick() {
        if (exitDialog != null)
            exitDialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        exitDialog.dismiss();
        finish();
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so each case may touch views
     * and fragments. Message types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity msg) {
        switch (msg.getMsgType()) {
            case 227:
                onClearHistory();
                break;
            case 14:
                logout();
                finish();
                break;
            case 504:
                // msgObj must hold an Integer page index, because the cast unboxes it. Both the
                // page and the bar selection change, which works because bar positions equal page
                // indices.
                int tab = (int) msg.getMsgObj();
                showTab(tab);
                mBottomBar.selectTab(tab);
                break;
            case 109:
                presenter.loadUnReadCount();
                break;
        }
    }

    /**
     * Clears the two stored info strings and three local tables, logs out of AppContext, then
     * opens the login screen with outtime set to true and closes this screen.
     */
    public void logout() {
        SharedPrefs.putString("newltdauthinfo", "");
        SharedPrefs.putString("newpersonalinfo", "");
        //清除数据库缓存
        ShipDataDaoHolder.getShipDataDao().deleteAll();
        SystemMessageDaoHolder.getSystemMessageDao().deleteAll();
        SearchDaoHolder.getSearchDao().deleteAll();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        AppContext.getInstance().logout();
        intent.putExtra("outtime", true);
        startActivity(intent);
        finish();
    }

    /**
     * If a call is waiting, the dialog closes and the number goes through doCallPhone again. The
     * number is still held at that point, so if a flag is still 1, doCallPhone opens the verify
     * dialog and clears it instead of waiting again, which prevents an endless wait loop.
     */
    public void retryPendingCall() {
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            loadDialog.dismiss();
            onValueChanged(pendingPhone, 0);
        }
    }

    public void cancelPendingCall() {
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            loadDialog.dismiss();
            pendingPhone = null;
        }
    }

    /**
     * position is ignored. The call always requires the identity check, and a fixed code is then
     * passed to b_2.a.
     */
    @Override
    public void onValueChanged(String phone, int position) {
        onResult(phone, null, true);
        b_2.a(this, "23000");
    }

    public void callPhoneWithBean(String phone, int position, ShipRecommendBean.DataBean data) {
        doCallPhone(phone, null, true, data);
        b_2.a(this, "23000");
    }

    @Override
    public void onResult(String phone, String name, boolean isReal) {
        doCallPhone(phone, name, isReal, null);
    }

    /**
     * With checkIdentity true, the call goes ahead only if real_name_flag or company_flag equals
     * 2. If neither is 2 but one is 1 and no call is waiting, the number is held, loadDialog is
     * shown and user info is reloaded; otherwise the verify dialog opens. For example, flags (1,
     * 0) with no held number wait, (0, 0) open the verify dialog, and (2, 0) pass.
     */
    public void doCallPhone(String phone, String name, boolean checkIdentity, ShipRecommendBean.DataBean data) {
        if (checkIdentity) {
            UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
            // Without cached user info, the call is abandoned with a toast while the info is
            // fetched again, and the user must tap again.
            if (userInfo == null || userInfo.getData() == null) {
                presenter.loadUserInfo();
                ToastUtils.showShort("正在重新获取用户信息，请稍后重试...");
                return;
            }
            UserInfoBean.DataBean dataBean = userInfo.getData();
            if (dataBean.getReal_name_flag() != 2 && dataBean.getCompany_flag() != 2) {
                if ((dataBean.getReal_name_flag() == 1 ||
                        dataBean.getCompany_flag() == 1) && TextUtils.isEmpty(pendingPhone)) {
                    pendingPhone = phone;
                    loadDialog.show();
                    presenter.loadUserInfo();
                } else {
                    new VerifyIdentityDialog(this, name);
                    pendingPhone = null;
                }
                return;
            }
        }
        phoneNumber = phone;
        // The call dialog appears only after the call-phone permission is granted. A refusal shows
        // a toast and drops the call.
        PermissionUtil.getInstance(this).request(PermissionUtil.permission.CALL_PHONE)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        showCallDialog(checkIdentity, data);
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort("获取权限失败，请重试");
                    }
                });
    }

    /**
     * identityChecked decides which fixed code b_2.a receives when the user confirms. Cancelling
     * reports nothing.
     */
    private void showCallDialog(boolean identityChecked, ShipRecommendBean.DataBean data) {
        new CallPhoneDialog(MainActivity.this,
                phoneNumber, new CallPhoneDialog.CallListener() {
            @Override
            public void onCall() {
                if (identityChecked) {
                    b_2.a(MainActivity.this, "23100");
                } else {
                    b_2.a(MainActivity.this, "46100");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Cancels any posted refreshRunnable first, so a queued run does not repeat this refresh. It
     * then refreshes the send page (throttled) and the find-ship page.
     */
    public void refreshFragments() {
        AppContext.getMainHandler().removeCallbacks(refreshRunnable);
        PublishGoodsFragment publishGoodsFragment = (PublishGoodsFragment)
                PageFragmentFactory.getFragment(0);
        publishGoodsFragment.refreshAdapterThrottled();
        TodayShipFragment mTodayShipFragment = (TodayShipFragment) PageFragmentFactory.getFragment(1);
        mTodayShipFragment.refreshAdapterPeriodically();
    }

    /**
     * Writes nothing to the bundle and skips super, so neither view nor fragment state is saved
     * for re-creation.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * If notifications are turned off, offers a dialog whose confirm button opens the system
     * notification settings. When they are on, nothing is shown.
     */
    private void promptNotificationSetting() {
        boolean enabled = NotificationUtil.areNotificationsEnabled(this);
        if (!enabled) {
            new SelectDialog(MainActivity.this,
                    "开启推送通知", "开启推送通知," +
                    "以便更快获取船货信息和资讯推送！是否开启？",
                    "暂不开启", "去开启",
                    new SelectDialog.OnConfirmClickListener() {

                        @Override
                        public void onConfirmClick() {
                            NotificationUtil.openNotificationSettings(MainActivity.this);
                        }
                    });
        }
    }

    /**
     * Also called from initMainPage with the launch intent. A non-empty "url" extra forwards this
     * same intent object, retargeted to WebDetailActivity, so every extra goes with it; without
     * one, nothing happens.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) return;
        intent.setClass(this, WebDetailActivity.class);
        startActivity(intent);
    }

    private void setupTransparentStatusBar() {
        Window window = getWindow();
        // The light status bar icon flag needs API 23, so older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //全屏显示，状态栏深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏并透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    public void onReady() {

    }
}
