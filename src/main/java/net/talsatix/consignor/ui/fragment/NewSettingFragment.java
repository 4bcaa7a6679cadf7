/*
 * Shows the account page: avatar, display name, verification state, unread-message badge and rows
 * that open other screens. onCreateView inflates a SmartRefreshLayout root, binds views, sizes the
 * status-bar spacer and creates the presenter before initView configures the refresh header and
 * the ship/car switch. lazyInit and refreshPage render user info cached in AppContext, while
 * pulling down or onDisplay asks the presenter to load it again. The stored "ship_or_car"
 * preference decides which main screen the switch leads to.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.presenter.NewSettingPresenter;
import net.talsatix.consignor.ui.activity.ActivityUserRegistInfo;
import net.talsatix.consignor.ui.activity.FeedbackActivity;
import net.talsatix.consignor.ui.activity.IdVerifyActivity;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.ui.activity.MessageActivity;
import net.talsatix.consignor.ui.activity.MyWalletActivity;
import net.talsatix.consignor.ui.activity.SettingActivity;
import net.talsatix.consignor.ui.activity.ShowLtdAuthInfo;
import net.talsatix.consignor.ui.activity.ShowPersonAuthInfo;
import net.talsatix.consignor.ui.callback.ResultCallback;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.BezierRadarHeader;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.CircleImageView;
import net.talsatix.consignor.view.InviteFriendDialog;
import net.talsatix.service.utils.ViewUtil;

import nocar.activity.NoCarMainActivity;
import nocar.bean.NoCarShipperInfoBean;

import org.greenrobot.eventbus.EventBus;

public class NewSettingFragment extends BaseFragment implements OnRefreshListener {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.ivSwitch)
    ImageView mIvSwitch;
    @Bind(R.id.ivUserHead)
    CircleImageView mIvUserHead;
    @Bind(R.id.tvUserName)
    TextView mTvUserName;
    @Bind(R.id.ivIdVerifyState)
    ImageView mIvIdVerifyState;
    @Bind(R.id.bubbleMsgNum)
    BubbleNum mBubbleNum;
    @Bind(R.id.bubbleIdVerify)
    ImageView mBubbleIdVerify;

    /**
     * True while the stored mode is 0, read once in initView; it picks the switch icon and the
     * direction switchShipCar takes.
     */
    private boolean carMode;
    private SmartRefreshLayout refreshLayout;
    /**
     * Cached user data from AppContext, set by loadUserInfo; openIdVerify does nothing while it is
     * null.
     */
    private UserInfoBean.DataBean userInfo;
    private NewSettingPresenter userInfoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is the refresh layout itself, so it serves both as the binding source
        // and as the returned view.
        refreshLayout = (SmartRefreshLayout) inflater.inflate(R.layout.fragment_new_setting, null);
        ButterKnife.bind(this, refreshLayout);

        View view = refreshLayout.findViewById(R.id.fragment_devide);

        // From KitKat on, the spacer gets full width and the height ViewUtil.getStatuBarHeight
        // returns; its parent must be a ConstraintLayout for these params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.getStatuBarHeight(getActivity()));
            view.setLayoutParams(params);
        }
        userInfoPresenter=new NewSettingPresenter(this);
        initView();
        return refreshLayout;
    }

    private void initView() {

        if (refreshLayout != null) {
            BezierRadarHeader header = new BezierRadarHeader(getActivity());
            header.setPrimaryColorRes(R.color.setting_title_bg);
            this.refreshLayout.setRefreshHeader(header.setEnableLoading(true));
            this.refreshLayout.setOnRefreshListener(this);
            this.refreshLayout.setEnableAutoLoadMore(false);
        }


        // An absent value falls back to 0L, so carMode is true and the icon offers the switch to
        // car.
        carMode = SharedPrefs.getLong("ship_or_car", 0L) == 0L;
        if (carMode)
            mIvSwitch.setImageResource(R.drawable.icon_switch_to_car);
        else
            mIvSwitch.setImageResource(R.drawable.icon_switch_to_ship);

        mBubbleNum.setPointSize(6);
        mBubbleNum.setJustBubble(true);
        pageName="40000";
        mIvSwitch.setVisibility(View.GONE);
    }


    @Override
    public void lazyInit() {
        loadUserInfo();
        updateMsgBadge();
    }

    @OnClick({R.id.tvSettingIdVerify, R.id.ivIdVerifyState, R.id.tvSettingMyWallet, R.id.ivSwitch, R.id.ivUserHead, R.id.tvSettingContactService, R.id.tvSettingUserFeedback,R.id.tvSettingInviteFriend,R.id.tvSettingMyMsg,R.id.tvSettingSystem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the verification row and the verification icon open the same flow.
            case R.id.tvSettingIdVerify:
            case R.id.ivIdVerifyState:
                openIdVerify(view);
                break;

            case R.id.tvSettingMyWallet:
                openWallet(view);

                break;
            case R.id.ivSwitch:
                switchShipCar();
                break;
            case R.id.ivUserHead:
                openUserRegistInfo(view);
                break;
            case R.id.tvSettingContactService:
                contactService();
                break;
            case R.id.tvSettingUserFeedback:
                openFeedback(view);
                break;
            case R.id.tvSettingSystem:
                openSettings(view);
                break;
            case R.id.tvSettingInviteFriend:
                InviteFriendDialog inviteFriendDialog=new InviteFriendDialog(getActivity());

                AnalyticsAgent.onEvent(getActivity(),"48000");
                break;
            case R.id.tvSettingMyMsg:
                openMessageCenter();
                break;
        }
    }



    /**
     * Pulling down and the fragment being displayed both go through reloadData, so either one asks
     * the presenter to fetch user info again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        reloadData();
    }

    @Override
    public void onDisplay() {
        reloadData();
    }

    public void reloadData(){
        // Skips the call when onCreateView has not yet created the presenter.
        if(userInfoPresenter!= null){
            userInfoPresenter.loadUserInfo();
        }
    }

    private void openMessageCenter(){
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    private void switchShipCar() {
        // From car mode, a known car shipper goes straight to the car main screen; otherwise a
        // toast is shown and the presenter loads shipper info first.
        if (carMode) { // 去车
            if (AppContext.getInstance().isCarShipper()) {
                openNoCarMain(null);
            } else {
                DialogUtils.showToast(getActivity(), "初始化中，请稍候");
                userInfoPresenter.loadShipperInfo();
            }
        } else { // 去船
            // Storing 0L makes the next initView read carMode as true; finishing the current
            // activity removes it from the back stack.
            SharedPrefs.putLong("ship_or_car", 0L);
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }
    }


    /**
     * Stores 1L so the next initView reads carMode as false, then replaces the current activity
     * with NoCarMainActivity.
     */
    public void openNoCarMain(NoCarShipperInfoBean.DataBean data) {
        SharedPrefs.putLong("ship_or_car", 1L);
        startActivity(new Intent(getActivity(), NoCarMainActivity.class));
        getActivity().finish();
    }

    private void openWallet(View view) {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    private void contactService() {
        // Logs the analytics event, then hands a number and a notice to the hosting activity,
        // which must implement ResultCallback or the cast throws ClassCastException.
        AnalyticsAgent.onEvent(getActivity(), "46000");
        ((ResultCallback) getActivity()).onResult("0000-00000000",
                "温馨提示:认证成功后,您才能联系客服!", false);
    }


    private void openSettings(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    private void openFeedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }


    private void openIdVerify(View view) {
        // Nothing opens until loadUserInfo has cached the user data.
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ShowLtdAuthInfo.class);
        Intent intentPerson = new Intent(getActivity(), ShowPersonAuthInfo.class);
        Intent intentAuth = new Intent(getActivity(), IdVerifyActivity.class);
        // Chooses among the company page, the personal page and the verification form from the two
        // flags: both 0 leads to the form; equal nonzero flags defer to identification_type, where
        // 1 is personal, 2 is company and anything else is the form; otherwise a company flag of 2
        // is checked before a personal flag of 2.
        if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            intent = new Intent(getActivity(), IdVerifyActivity.class);
        } else if (userInfo.getReal_name_flag() == userInfo.getCompany_flag()) {
            switch (userInfo.getIdentification_type()) {
                case 0:
                    intent = intentAuth;
                    break;
                case 1:
                    intent = intentPerson;
                    break;
                case 2:
                    intent = intent;
                    break;
                default:
                    intent = intentAuth;
                    break;
            }
        } else if (userInfo.getCompany_flag() == 2) {
            intent = intent;
        } else if (userInfo.getReal_name_flag() == 2) {
            intent = intentPerson;
        } else {
            // the first of the two flags that matches a value in this order decides the page
            int[] flags = new int[]{1, 3, 0};
            boolean flag = false;
            boolean personFlag = false;
            // At each value the company flag is tested before the personal flag. Trace: company 3
            // with personal 1 stops at value 1 on the personal flag and opens the personal page;
            // company 1 with personal 3 opens the company page; company 4 with personal 5 match
            // nothing and open the form.
            for (int i = 0; i < flags.length; i++) {
                if (userInfo.getCompany_flag() == flags[i]) {
                    flag = true;
                    break;
                }
                if (userInfo.getReal_name_flag() == flags[i]) {
                    personFlag = true;
                    break;
                }
            }
            if (flag) {
                intent = intent;
            } else if (personFlag) {
                intent = intentPerson;
            } else {
                intent = intentAuth;
            }
        }
        startActivity(intent);
    }

    private void openUserRegistInfo(View view) {
        startActivityForResult(new Intent(getActivity(), ActivityUserRegistInfo.class), 1);
    }

    /**
     * Ends the refresh animation, re-renders from the AppContext cache and posts an EventBus
     * message of type 19 on the default bus for any subscriber.
     */
    public void refreshPage() {
        stopRefresh();
        loadUserInfo();
        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(19);
        EventBus.getDefault().post(entity);
    }

    private void loadUserInfo() {
        // Reads whatever AppContext holds at this moment; this method makes no request itself.
        userInfo = AppContext.getInstance().getUserInfo().getData();
        showUserInfo(userInfo);
        updateMsgBadge();
    }

    private void updateMsgBadge() {
        int totalCount = AppContext.getInstance().getTotalCount();
        mBubbleNum.setNum(totalCount);
    }


    public void onLoadFailed(int code) {
        stopRefresh();
        // Codes 1112 and 1113 send the user to the login screen with the outtime extra set to true
        // and close this activity; any other code shows the load-failure string.
        if (code == 1112 || code == 1113) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("outtime", true);
            startActivity(intent);
            getActivity().finish();
        } else {
            sT(resUtilgetString(R.string.loading_userinfo_fail));
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * 展示用户信息
     */
    private void showUserInfo(UserInfoBean.DataBean userInfo) {
        // The refresh indicator is stopped first, so it ends even when the views are not bound and
        // the method returns early.
        stopRefresh();
        // mTvUserName is null before binding and after unbind, so nothing is drawn in either case.
        if(mTvUserName==null){
            return;
        }
        mTvUserName.invalidate();
        mTvUserName.requestLayout();
        String icon = userInfo.getIcon_small();
        // Glide shows the default head drawable while the icon loads and when it fails to load.
        Glide.with(this).load(icon).centerCrop().placeholder(R.drawable.icon_setting_user_head).error(R.drawable.icon_setting_user_head).into(mIvUserHead);

        // Branches are tested in order, so a 2 in either flag shows success before pending or
        // failure is checked: company 1 with personal 2 shows success. Flag pairs matching no
        // branch, such as 0 and 4, leave the previous icons in place.
        if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            mIvIdVerifyState.setImageResource(R.drawable.icon_setting_id_verify_not);
            mBubbleIdVerify.setImageResource(R.drawable.icon_bubble_id_verify_not);
        } else if (userInfo.getCompany_flag() == 2 || userInfo.getReal_name_flag() == 2) {
            mIvIdVerifyState.setImageResource(R.drawable.icon_setting_id_verify_success);
            mBubbleIdVerify.setImageResource(R.drawable.icon_bubble_id_verify_success);
        } else if (userInfo.getCompany_flag() == 1 || userInfo.getReal_name_flag() == 1) {
            mIvIdVerifyState.setImageResource(R.drawable.icon_setting_id_verify_ing);
            mBubbleIdVerify.setImageResource(R.drawable.icon_bubble_id_verify_ing);
        } else if (userInfo.getCompany_flag() == 3 || userInfo.getReal_name_flag() == 3) {
            mIvIdVerifyState.setImageResource(R.drawable.icon_setting_id_verify_fail);
            mBubbleIdVerify.setImageResource(R.drawable.icon_bubble_id_verify_failed);
        }

        // The personal name is chosen over the company name when both flags are 2; partly verified
        // users, such as personal 1 with company 0, see their masked mobile number instead.
        if (userInfo.getReal_name_flag() == 2) {
            mTvUserName.setText(userInfo.getReal_name());
        } else if (userInfo.getCompany_flag() == 2) {
            mTvUserName.setText(userInfo.getCompany_name());
        } else if (userInfo.getReal_name_flag() == 0 && userInfo.getCompany_flag() == 0) {
            mTvUserName.setText(userInfo.getUsername());
        } else {
            mTvUserName.setText(FormatUtils.maskPhoneNumber(userInfo.getMobile()));
        }
    }
}
