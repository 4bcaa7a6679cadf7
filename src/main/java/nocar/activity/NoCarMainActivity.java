/*
 * Hosts the main screen: a non-swiping pager of FragmentFactory fragments driven by a custom
 * bottom bar, plus EventBus messages for unread counts, logout, page jumps and theme changes.
 * onCreate binds views, creates the presenter, builds the bar and then the pager, forwards any
 * launch url, and defers the push prompt and upgrade check until the main queue is idle. Because
 * shouldHideFirstTab returns true, the first of the four titles never appears, and tab positions
 * are offset by one between the titles and the pager. onDestroy unregisters from EventBus and
 * clears the fragment cache.
 */
package nocar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.leo.photopicker.pick.PermissionUtil;

import com.tencent.bugly.beta.Beta;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.AnimActivity;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.database.SearchDaoHolder;
import net.talsatix.consignor.database.ShipDataDaoHolder;
import net.talsatix.consignor.database.SystemMessageDaoHolder;
import net.talsatix.consignor.factory.PageFragmentFactory;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.ui.callback.ResultCallback;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.NotificationUtil;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.ExitDialog;
import net.talsatix.consignor.view.MyBottomBar.BottomBar;
import net.talsatix.consignor.view.MyBottomBar.BottomTab;
import net.talsatix.consignor.view.NoScrollViewPager;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.WebDetailActivity;

import nocar.factory.FragmentFactory;
import nocar.fragment.NoCarMyWaybillFragment;
import nocar.presenter.NoCarMainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoCarMainActivity extends AnimActivity implements ResultCallback,
        ExitDialog.OnExitOptionListener, BottomBar.OnTabSelectListener {
    @Bind(R.id.mainActivity_container)
    NoScrollViewPager mMainActivityContainer;
    @Bind(R.id.bottomBar)
    BottomBar mBottomBar;
    FragmentPagerAdapter pagerAdapter;
    private int selectedTab;
    private ExitDialog exitDialog;
    private String phoneNumber;
    /**
     * These titles are labels and also lookup keys: onTabSelected finds a tapped tab's index by
     * comparing against these strings, so the order here sets the index mapping.
     */
    private String[] tabTitles = new String[] {"3%代开", "9%承运", "服务", "我的"};
    /**
     * Read when the instance is constructed; event 19 compares it with the current car type and
     * recreates the activity only when they differ.
     */
    int themeId = AppContext.getInstance().getCarType();
    private NoCarMainPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate and setContentView, so the status bar
        // styling is in place when the layout is first drawn.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        setContentView(R.layout.activity_no_car_main);
        ButterKnife.bind(this);

        // Views must be bound first; initViews also creates the presenter that initData's
        // unread-count request uses, so it must run before anything that calls refreshUnreadCount.
        initViews();
        initBottomBar();
        // Passes the launch intent through the same path as a later one, so a url given at
        // start-up also opens the web page.
        onNewIntent(getIntent());
        checkUpgradeOnIdle();
    }

    private void checkUpgradeOnIdle() {
        // Runs when the main queue first goes idle after setup; returning false removes the
        // handler, so the notification prompt and the upgrade check happen once per activity
        // instance.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override public boolean queueIdle() {
                showPushDialog();
                Beta.checkUpgrade(false, false);
                return false;
            }
        });
    }

    private void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new NoCarMainPresenter(this);
        // A limit of four covers all three pages, so the pager never destroys an off-screen
        // fragment.
        mMainActivityContainer.setOffscreenPageLimit(tabTitles.length);
        presenter.loadUserInfo();
        mBottomBar.setOnTabSelectListener(this);
        initData();
    }

    private void initData() {
        refreshUnreadCount();
    }

    private void initPager() {

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With the first tab hidden, pager position 0 maps to factory index 1 and position
                // 2 to index 3, so this adapter never requests index 0.
                return FragmentFactory.getFragment(
                        shouldHideFirstTab(1) ? position + 1 : position);
            }

            @Override
            public int getCount() {
                // Four titles minus the hidden one gives three pages.
                return shouldHideFirstTab(1)
                        ? tabTitles.length - 1 : tabTitles.length;
            }
        };
        mMainActivityContainer.setAdapter(pagerAdapter);
        mMainActivityContainer.setCurrentItem(0);
    }

    private void initBottomBar() {
        BottomTab home = new BottomTab(this, tabTitles[0], R.drawable.bottom_icon_nocar_3per_selected,
                R.drawable.bottom_icon_nocar_3per_unselect, 42);
        BottomTab wallet = new BottomTab(this, tabTitles[1], R.drawable.bottom_icon_nocar_11per_selected,
                R.drawable.bottom_icon_nocar_11per_unselect, 42);
        BottomTab bill = new BottomTab(this, tabTitles[2], R.drawable.icon_bottom_bar_service_checked,
                R.drawable.icon_bottom_bar_service_normal, 42);
        BottomTab my = new BottomTab(this, tabTitles[3], R.drawable.icon_bottom_bar_setting_pressed,
                R.drawable.icon_bottom_bar_setting_normal, 42);

        // Clearing first lets the bar be rebuilt without duplicate tabs.
        mBottomBar.removeAllViews();
        // The first tab is left out, so the bar holds three tabs matching the pager's three pages.
        if (!shouldHideFirstTab(1)) {
            mBottomBar.addTab(home);
        }
        mBottomBar.addTab(wallet);
        mBottomBar.addTab(bill);
        mBottomBar.addTab(my);
        // selectedTab starts at 0, so the first visible tab is highlighted to match pager item 0,
        // which initPager sets next.
        mBottomBar.setSelectedTab(selectedTab);
        initPager();
    }

    @Override public void onTabSelected(BottomTab tab, String tabTitle) {
        // Maps the title to its position among all four titles; a title matching none leaves
        // selectedTab at its previous value.
        if (tabTitle.equals(tabTitles[0])) {
            this.selectedTab = 0;
        }else if (tabTitle.equals(tabTitles[1])) {
            this.selectedTab = 1;
        }else if (tabTitle.equals(tabTitles[2])) {
            this.selectedTab = 2;
        }else if (tabTitle.equals(tabTitles[3])) {
            this.selectedTab = 3;
        }
        // Converts title position to pager position: the service title gives 2, and with the first
        // tab hidden the pager shows item 1.
        if (shouldHideFirstTab(1) && selectedTab > 0) {
            selectedTab = selectedTab - 1;
        }
        mMainActivityContainer.setCurrentItem(selectedTab);
    }

    /**
     * Returns true in every case; the bar, the pager count and the index mapping all consult it,
     * which keeps them consistent with one another.
     */
    private boolean shouldHideFirstTab(int itemSize) {
        return true;
    }

    private void showPushDialog() {
        // Only prompts when notifications are off for this app; confirming opens the system
        // notification settings.
        if (!NotificationUtil.areNotificationsEnabled(this)) {
            new SelectDialog(this, "开启推送通知", "开启推送通知,以便更快获取船货信息和资讯推送！是否开启？", "暂不开启", "去开启", new SelectDialog.OnConfirmClickListener() {
                @Override public void onConfirmClick() {
                    NotificationUtil.openNotificationSettings(NoCarMainActivity.this);
                }
            });
        }
    }

    private void setupStatusBar() {
        Window window = getWindow();
        // Light status bar icons need API 23, so older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //透明状态栏并使用深色状态栏图标
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LIGHT_STATUS_BAR
            // switches its icons to dark.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor only takes effect when DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // TRANSLUCENT_STATUS is not, which is why the translucent flag is cleared again before
            // the colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or empty url leaves the activity as it is.
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Reuses the incoming intent, so every extra it carries reaches WebDetailActivity along
        // with the url, while this activity stays underneath.
        intent.setClass(this, WebDetailActivity.class);
        startActivity(intent);
    }

    public void refreshUnreadCount() {
        // Depends on presenter, which exists only after initViews has run.
        presenter.loadUnreadCount();
    }

    public void updateBubbleNum() {
        // Pushes the stored total into factory fragment 0, then posts message type 345345 for
        // other subscribers; this class's own handler has no case for that type, so it ignores it.
        int msgSize = AppContext.getInstance().getTotalCount();
        ((NoCarMyWaybillFragment)FragmentFactory.getFragment(0)).setLeftBubbleNum(msgSize);
        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(345345);
        EventBus.getDefault().post(entity);
    }

    /**
     * 清除认证数据并跳转登录页
     */
    public void logout() {
        // Clears the stored auth and personal info and the three local tables before handing off
        // to the login screen, which receives outtime set to true.
        SharedPrefs.putString("newltdauthinfo", "");
        SharedPrefs.putString("newpersonalinfo", "");
        ShipDataDaoHolder.getShipDataDao().deleteAll();
        SystemMessageDaoHolder.getSystemMessageDao().deleteAll();
        SearchDaoHolder.getSearchDao().deleteAll();
        Intent intent = new Intent(this, LoginActivity.class);
        AppContext.getInstance().logout();
        intent.putExtra("outtime", true);
        startActivity(intent);
        this.finish();
    }

    /**
     * Nothing is written to outState, so after the system recreates the activity the fragment
     * manager has no saved fragments to restore and the pager builds new ones through the factory.
     */
    @SuppressLint("MissingSuperCall")
    @Override protected void onSaveInstanceState(Bundle outState) {
        //不要调用super.onSaveInstanceState
    }

    @Override public void onBackPressed() {
        // Offers the back press to cached page fragments in index order; the first BaseFragment
        // that intercepts handles it, and no exit dialog appears.
        int size = PageFragmentFactory.cacheSize();
        for (int index = 0; index < size; index++) {
            Fragment fragment = PageFragmentFactory.getFragment(index);
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment)fragment;
                if (baseFragment.interceptBack()) {
                    baseFragment.onPressedBack();
                    return;
                }
            }
        }
        // With no fragment intercepting, a confirmation dialog decides whether to finish; its
        // buttons call back into onNegativeClick and onPositiveClick.
        exitDialog = new ExitDialog(this, "您确定要退出水陆联运网吗?", "退出将无法收到消息");
        exitDialog.setOnOptionListener(this);
        exitDialog.show();
    }

    @Override public void onNegativeClick() {
        if (exitDialog != null) exitDialog.dismiss();
    }

    @Override public void onPositiveClick() {
        // Only reached through the dialog created in onBackPressed, so exitDialog is set by then.
        exitDialog.dismiss();
        finish();
    }

    @Override protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Clears FragmentFactory's cache whenever the activity is destroyed, including before a
        // recreate.
        FragmentFactory.clearCache();
        System.gc();
        super.onDestroy();
    }

    @Override public void onResult(String success, String msg, boolean netError) {
        // The first argument is taken as the phone number to dial.
        callPhone(success);
    }

    public void callPhone(String phone) {
        // Stored before the permission request because the success callback reads the number from
        // this field.
        this.phoneNumber = phone;
        PermissionUtil.getInstance(this).request(PermissionUtil.permission.CALL_PHONE).execute(new PermissionUtil.Result() {
            @Override public void onSuccess() {
                showCallPhoneDialog();
            }

            @Override public void onFailed() {
                ToastUtils.showShort("获取权限失败，请重试");
            }
        });
    }

    private void showCallPhoneDialog() {
        new CallPhoneDialog(this, phoneNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity msg) {
        // Handles message types by number: 109 reloads the unread count, 14 logs out, 504 carries
        // a page index in msgObj, and 19 recreates when the car type has changed.
        switch (msg.getMsgType()) {
            case 109:
                presenter.loadUnreadCount();
                break;
            case 14:
                logout();
                finish();
                break;
            case 504:
                // msgObj must hold an Integer; the same index goes to both pager and bar with no
                // hidden-tab shift, so it is already a pager position.
                final int index = (int)msg.getMsgObj();
                mMainActivityContainer.setCurrentItem(index);
                mBottomBar.setSelectedTab(index);
                break;
            case 19:
                // Compared with the value captured at construction; recreate builds a new
                // instance, which reads the new car type into its field.
                final int themeId = AppContext.getInstance().getCarType();
                if (this.themeId != themeId) {
                    recreate();
                }
                break;
        }
    }
}
