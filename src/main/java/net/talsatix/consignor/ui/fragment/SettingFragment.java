/*
 * Drives the consignor's personal centre page. onCreateView inflates and binds the layout, has the
 * presenter injected and registers with EventBus. It then calls refreshSettings, which starts the
 * user-info load and fills in the version, the ship/car label and the message bubble.
 * requestReload, onLoadError and two EventBus message types rebind the page from the user info
 * cached in AppContext or rerun the setup. Every click lands in onClick, which opens an activity,
 * switches between ship and car mode through the "ship_or_car" preference, or passes the service
 * line to the host activity.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.SettingFragmentInjector;
import net.talsatix.consignor.module.SettingFragmentFactory;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.SettingPresenter;
import net.talsatix.consignor.ui.activity.ActivityUserRegistInfo;
import net.talsatix.consignor.ui.activity.FeedbackActivity;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.ui.activity.MyComplaintActivity;
import net.talsatix.consignor.ui.activity.MyWalletActivity;
import net.talsatix.consignor.ui.activity.SettingActivity;
import net.talsatix.consignor.ui.activity.ShowLtdAuthInfo;
import net.talsatix.consignor.ui.activity.ShowPersonAuthInfo;
import net.talsatix.consignor.ui.callback.ResultCallback;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.CircleImageView;
import net.talsatix.consignor.view.InviteFriendDialog;
import net.talsatix.service.utils.ViewUtil;

import nocar.activity.NoCarMainActivity;
import nocar.bean.NoCarShipperInfoBean;

import noship.activity.NoShipMyWaybillActivity;

import com.analytics.agent.AnalyticsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class SettingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    // 头像
    @Bind(R.id.ivHeadIcon)
    CircleImageView mIvHeadIcon;
    // 用户姓名
    @Bind(R.id.tvUserName)
    TextView mTvUserName;
    // 个人信息
    @Bind(R.id.llUserInfo)
    LinearLayout mLlUserInfo;
    // 我的运单
    @Bind(R.id.llMyWaybill)
    LinearLayout mLlMyWaybill;
    // 身份认证图标
    @Bind(R.id.iv_idverify_icon)
    ImageView mIvIdverifyIcon;
    // 我的验证
    @Bind(R.id.llVerify)
    LinearLayout mLlVerify;
    // 我的投诉
    @Bind(R.id.llMyComplain)
    LinearLayout mLlMyComplain;
    // 我的反馈
    @Bind(R.id.llMyFeedback)
    LinearLayout mLlMyFeedback;

    @Bind(R.id.svMyScroll)
    LinearLayout mSvMyScroll;
    // 验证之区块
    @Bind(R.id.verify)
    View vVerify;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;

    // 版本号
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Bind(R.id.waybill_divider)
    View mWaybillDivider;

    @Bind(R.id.tvShipOrCar)
    TextView mTvShipOrCar;

    @Bind(R.id.bubbleMsgNum)
    BubbleNum mBubbleNum;

    /**
     * Set by the injector in onCreateView, so any use must come after that; refreshData skips the
     * load while it is still null.
     */
    SettingPresenter presenter;

    /**
     * Cached data copied from AppContext by loadUserInfo; openVerify ignores taps while it is
     * still null.
     */
    private UserInfoBean.DataBean userInfo;

    /**
     * True means ship mode. It starts true and is read again from the "ship_or_car" preference on
     * every refreshSettings.
     */
    private boolean isShipMode = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        ButterKnife.bind(this, view);

        // On KitKat and later, this spacer becomes full width and as tall as the status bar; on
        // older releases it keeps its size from the layout.
        View devide = view.findViewById(R.id.fragment_devide);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            devide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.getStatuBarHeight(getActivity())));
        }
        // Must come before refreshSettings, so that refreshData finds a presenter and actually
        // starts the load.
        SettingFragmentInjector.builder().setComponent(new SettingFragmentFactory(this)).build().inject(this);
        // The view can be created again for the same fragment instance, while unregistering
        // happens only in onDestroy. The check avoids a second registration, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshSettings();
        pageName = "40000";
        return view;
    }

    private void refreshSettings() {
        refreshData();
        // 刷新版本号
        try { // 版本号
            PackageManager packageManager = AppContext.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            if (!TextUtils.isEmpty(versionName)) {
                mTvVersion.setText("版本号:" + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Returning here also skips the swipe colours, the ship/car label and the bubble
            // below, so these keep whatever state they had before.
            return;
        }
        if (mSwiperefreshlayout != null) {
            mSwiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }

        // 0 为船运版, 1 为车运版
        isShipMode = SharedPrefs.getLong("ship_or_car", 0L) == 0L;

        // A missing preference reads as 0, so without a stored value the page starts in ship mode
        // and the label offers the switch to car mode.
        if (isShipMode) {
            mTvShipOrCar.setText("   切换至车运版");
        } else {
            mTvShipOrCar.setText("   切换至船运版");
        }
        mBubbleNum.setJustBubble(true);
        // The count comes from AppContext, not from the network; loadUserInfo reruns this whenever
        // the cached user info is rebound.
        updateBubbleNum();
    }

    private void updateBubbleNum() {
        int totalCount = AppContext.getInstance().getTotalCount();
        mBubbleNum.setNum(totalCount);
    }

    /**
     * Starts only the user-info load; the version, mode label and bubble stay as the last
     * refreshSettings left them.
     */
    @Override
    public void onDisplay() {
        refreshData();
    }

    /**
     * 刷新个人的信息中心
     */
    public void refreshData() {
        // 加载网络的数据
        if (presenter != null) {
            // Only starts the load; nothing in this method waits for the result or binds it.
            presenter.loadUserInfo();
        }
    }

    /**
     * Stops any pull-to-refresh spinner first, then gives up if the views are already unbound,
     * which shows as mTvUserName being null.
     */
    private void bindUserInfo(UserInfoBean.DataBean data) {
        stopRefreshing();

        if (mTvUserName == null) {
            return;
        }

        // 刷新名字
        mTvUserName.invalidate();
        mTvUserName.requestLayout();
        // The refresh listener is attached only here, so pulling to refresh does nothing until
        // user info has been bound once.
        mSwiperefreshlayout.setOnRefreshListener(this);
        // 显示头像
        String iconSmall = data.getIcon_small();
        data.getTotal_goods();
        ImageLoader.loadImageRes(iconSmall, mIvHeadIcon, R.drawable.tx, R.drawable.tx);

        // Flag value 2 counts as verified here and in the icon and name choices below, so the
        // verify block shows if either the personal or the company flag is 2.
        if (data.getReal_name_flag() == 2 ||
                data.getCompany_flag() == 2) {
            vVerify.setVisibility(View.VISIBLE);
        } else {
            vVerify.setVisibility(View.GONE);
        }
        // 绑定认证图标
        if (data.getReal_name_flag() == 0 && data.getCompany_flag() == 0) {
            // Order of precedence: both flags 0 give the undo icon; otherwise any 2 wins, then any
            // 1, then any 3. For example, company 1 with personal 3 gives the in-progress icon; a
            // pair that matches none keeps the old icon.
            mIvIdverifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_id_verify_undo));
        } else if (data.getCompany_flag() == 2 || data.getReal_name_flag() == 2) {
            mIvIdverifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_id_verify_succ));
        } else if (data.getCompany_flag() == 1 || data.getReal_name_flag() == 1) {
            mIvIdverifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_id_verify_ing));
        } else if (data.getCompany_flag() == 3 || data.getReal_name_flag() == 3) {
            mIvIdverifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_id_verify_fail));
        }

        // The name prefers a verified personal name, then a verified company name, then the
        // username when both flags are 0. Any other mix, such as flags 1 and 3, shows the masked
        // mobile number.
        if (data.getReal_name_flag() == 2) {
            mTvUserName.setText(data.getReal_name());
        } else if (data.getCompany_flag() == 2) {
            mTvUserName.setText(data.getCompany_name());
        } else if (data.getReal_name_flag() == 0 && data.getCompany_flag() == 0) {
            //个人未认证用户名
            mTvUserName.setText(data.getUsername());
        } else {
            mTvUserName.setText(FormatUtils.maskPhoneNumber(data.getMobile()));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so events keep arriving for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.llUserInfo, R.id.llMyWaybill,
            R.id.llVerify, R.id.llMyComplain,
            R.id.llMyFeedback, R.id.llMyMsgNum, R.id.llMywallet, R.id.ll_invite_friend,
            R.id.llSysSetting, R.id.llContactService, R.id.llSwitch})
    public void onClick(View view) {
        // Ids not listed here reach default and do nothing.
        switch (view.getId()) {
            case R.id.llUserInfo:
                openUserInfo(view);
                break;
            case R.id.llMyWaybill:
                openWaybill(view);
                break;
            case R.id.llVerify:
                openVerify(view);
                break;
            case R.id.llMyComplain:
                openComplaint(view);
                break;
            case R.id.llMyFeedback:
                openFeedback(view);
                break;
            case R.id.llMyMsgNum:
                openMessages();
                break;
            case R.id.llSwitch:
                toggleShipOrCar();
                break;
            case R.id.llMywallet:
                openWallet(view);
                break;
            case R.id.ll_invite_friend:
                // The dialog is only constructed here, and the analytics event is logged after
                // that.
                new InviteFriendDialog(getActivity());
                AnalyticsAgent.onEvent(getActivity(), "48000");
                break;
            case R.id.llSysSetting:
                openSettings(view);
                break;
            case R.id.llContactService:
                callService();
                break;

            default:
                break;
        }
    }

    private void openMessages() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    /**
     * From ship mode the switch happens at once only when AppContext already marks the user as a
     * car shipper. Otherwise a wait toast shows, the presenter is asked for car-shipper info, and
     * this method does not switch by itself. From car mode it stores 0 and restarts MainActivity.
     */
    private void toggleShipOrCar() {
        if (isShipMode) {
            if (AppContext.getInstance().isCarShipper()) {
                switchToNoCar(null);
            } else {
                DialogUtils.showToast(getActivity(), "初始化中，请稍候");
                presenter.loadNoCarShipperInfo();
            }
        } else {
            SharedPrefs.putLong("ship_or_car", 0L);
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Public, so the switch to car mode can be completed from outside this class. Stores 1, which
     * refreshSettings reads back as car mode, then replaces the host with NoCarMainActivity.
     */
    public void switchToNoCar(NoCarShipperInfoBean.DataBean dataBean) {
        SharedPrefs.putLong("ship_or_car", 1L);
        startActivity(new Intent(getActivity(), NoCarMainActivity.class));
        getActivity().finish();
    }

    /**
     * 打开钱包界面
     */
    private void openWallet(View view) {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    /**
     * 联系客服
     */
    private void callService() {
        // The host activity must implement ResultCallback, or the cast below throws
        // ClassCastException. The number, the notice text and false are passed on for the host to
        // handle.
        AnalyticsAgent.onEvent(getActivity(), "46000");
        ((ResultCallback) getActivity()).onResult("0000-00000000", "温馨提示:认证成功后,您才能联系客服!", false);
    }

    private void openSettings(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * 我的投诉
     */
    private void openComplaint(View view) {
        startActivity(new Intent(getActivity(), MyComplaintActivity.class));
    }

    /**
     * 我的反馈
     */
    private void openFeedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    // 打开验证
    private void openVerify(View view) {
        // Until loadUserInfo has cached data there is nothing to route on, so the tap is ignored.
        if (userInfo == null) {
            return;
        }

        // intent starts as the company-info screen, so branches that leave it unchanged open that
        // screen.
        Intent intent = new Intent(getActivity(), ShowLtdAuthInfo.class);
        Intent intentPerson = new Intent(getActivity(), ShowPersonAuthInfo.class);
        Intent perUnverifyIntent = new Intent(getActivity(), IdVerifyActivity.class);

        if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            intent = new Intent(getActivity(), IdVerifyActivity.class);//未认证
        } else if (userInfo.getReal_name_flag() == userInfo.getCompany_flag()) {
            int type = userInfo.getIdentification_type();
            if (type == 1) {
                intent = intentPerson;
            } else if (type == 2) {
                // 企业认证信息
            } else {
                intent = perUnverifyIntent;
            }
        } else if (userInfo.getCompany_flag() == 2) {
            // 企业认证信息
        } else if (userInfo.getReal_name_flag() == 2) {
            intent = intentPerson;
        } else {
            // 按 审核中、失败、未认证 的顺序, 企业优先
            int[] flags = {1, 3, 0};
            // Here the flags differ and neither is 2. The loop tries 1, then 3, then 0, checking
            // company before personal at each value. Company 3 with personal 1 matches personal at
            // 1 and opens the personal screen; company 1 with personal 0 opens the company screen;
            // with no match, IdVerifyActivity stays.
            Intent matched = perUnverifyIntent;
            for (int flag : flags) {
                if (userInfo.getCompany_flag() == flag) {
                    matched = intent;
                    break;
                }
                if (userInfo.getReal_name_flag() == flag) {
                    matched = intentPerson;
                    break;
                }
            }
            intent = matched;
        }

        startActivity(intent);
    }


    /**
     * 我的运单
     */
    private void openWaybill(View view) {
        startActivity(new Intent(getActivity(), NoShipMyWaybillActivity.class));
    }


    /**
     * 个人信息
     */
    private void openUserInfo(View view) {
        startActivityForResult(new Intent(getActivity(), ActivityUserRegistInfo.class), 1);
    }

    @Override
    public void onRefresh() {
        // Only starts the network load; the spinner is stopped later by bindUserInfo,
        // requestReload or onLoadError.
        presenter.loadUserInfo();
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity eventBusMsgEntity) {

        // Type 19 rebinds from the cached user info, and type 6 reruns the whole setup, including
        // a new network load; other types are ignored.
        switch (eventBusMsgEntity.getMsgType()) {
            case 19: // 重新绑定缓存的用户信息
                loadUserInfo();
                break;

            case 6: // 重新加载整个界面
                refreshSettings();
                break;
        }
    }

    /**
     * Rebinds from AppContext's cached user info, then posts type 19 so that other subscribers
     * rebind. This fragment is subscribed too, so it gets the post and rebinds a second time.
     */
    public void requestReload() {
        stopRefreshing();
        loadUserInfo();
        EventBusMsgEntity busMsgEntity = new EventBusMsgEntity();
        busMsgEntity.setMsgType(19);
        EventBus.getDefault().post(busMsgEntity);
    }

    private void loadUserInfo() {
        // Reads what AppContext last stored rather than the network.
        userInfo = AppContext.getInstance().getUserInfo().getData();
        bindUserInfo(userInfo);
        updateBubbleNum();
    }

    public void onLoadError(int errorCode) {
        stopRefreshing();
        // Codes 1112 and 1113 open LoginActivity with the "outtime" extra set to true and finish
        // the host; any other code only shows the load-failure text.
        if (errorCode == 1112 || errorCode == 1113) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("outtime", true);
            startActivity(intent);
            getActivity().finish();
        } else {
            sT(resUtilgetString(R.string.loading_userinfo_fail));
        }
    }

    /**
     * Can be called after unbind or before any refresh has started: a null or idle layout is left
     * as it is.
     */
    public void stopRefreshing() {
        if (mSwiperefreshlayout != null && mSwiperefreshlayout.isRefreshing()) {
            mSwiperefreshlayout.setRefreshing(false);
        }
    }

}
