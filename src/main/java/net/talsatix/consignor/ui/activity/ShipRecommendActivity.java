/*
 * Shows ship recommendations for one goods entry in a two-page pager, local and around, with pages
 * built by ShipFragmentFactory. The goods id and counts come either from plain intent extras or
 * from a PushBean parsed from the JPush extra, chosen by checkString on that extra. On the push
 * path, the presenter also loads the goods detail, which returns through showGoodsDetail. While
 * resumed, the presenter polls for new ships and reports them through showNewMsgCount. A call
 * request passes through checkAndCall, which checks the cached user's verification flags. If
 * needed, it waits on onUserInfoLoaded or onUserInfoFailed, then asks for call permission, shows a
 * call dialog and reports the call.
 */
package net.talsatix.consignor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.leo.photopicker.pick.PermissionUtil;

import com.b.a.b_2;
import com.google.gson.Gson;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.bean.PushBean;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.factory.ShipFragmentFactory;
import net.talsatix.consignor.injection.ShipRecommendActivityInjector;
import net.talsatix.consignor.module.ShipRecommendActivityFactory;
import net.talsatix.consignor.presenter.ShipRecommendActivityPresenter;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.NoScrollViewPager;
import net.talsatix.consignor.view.VerifyIdentityDialog;
import net.talsatix.consignor.watcher.ValueListener;

import noship.utils.FormParams;

import org.greenrobot.eventbus.EventBus;

public class ShipRecommendActivity extends BaseActivity implements ValueListener {

    @Inject
    ShipRecommendActivityPresenter presenter;

    @Bind(R.id.tvTabLocal)
    TextView mTvTabLocal;
    @Bind(R.id.tvTabLocalBadge)
    BubbleNum mTvTabLocalBadge;
    @Bind(R.id.rlTabLocal)
    RelativeLayout mRlTabLocal;
    @Bind(R.id.tvTabAround)
    TextView mTvTabAround;
    @Bind(R.id.tvTabAroundBadge)
    BubbleNum mTvTabAroundBadge;
    @Bind(R.id.rlTabAround)
    RelativeLayout mRlTabAround;
    @Bind(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;
    @Bind(R.id.indicator)
    View mIndicator;
    @Bind(R.id.flShipRecommend)
    NoScrollViewPager mFlShipRecommend;
    @Bind(R.id.tvNewMsg)
    TextView mTvNewMsg;

    /**
     * goodsId is the goods whose ships are shown. It is sent to polling and to call reports, and
     * it is exposed through onSelectionChanged.
     */
    private String goodsId;
    /**
     * pendingPhone is set when checkAndCall starts a user-info reload to wait for verification. It
     * is cleared on load failure, on dialog cancel, or when a retry still finds the user
     * unverified.
     */
    private String pendingPhone;
    private LoadDialog loadDialog;
    /**
     * phoneNumber is the number shown in the call dialog. It is kept in a field because the
     * permission callback, the dialog and reportCall all read it after checkAndCall returns.
     */
    private String phoneNumber;

    /**
     * localCount and nearShipCount hold the badge counts. On the push path, only nearShipCount is
     * filled and localCount stays 0.
     */
    private int localCount;
    private int nearShipCount;
    /**
     * position is the caller's index, or -1 when absent. It is forwarded as the payload of both
     * EventBus posts.
     */
    private int position;

    /**
     * The right-hand title text closes the screen.
     */
    @Override
    public void onRightTextClick() {
        finish();
    }

    @Override
    protected View createContentView() {
        View view = View.inflate(this, R.layout.activity_shiprecommend, null);
        return view;
    }

    @Override
    protected void initViews() {
        b_2.a(this, "17001");
        // The wait dialog is cancelable. Cancelling drops pendingPhone, so a late onUserInfoLoaded
        // or onUserInfoFailed does nothing.
        loadDialog = new LoadDialog(this, "获取认证结果", true);
        loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                pendingPhone = null;
            }
        });
        // Injection happens here, so the presenter exists before the push path calls
        // loadGoodsDetail below and before onResume starts polling.
        ShipRecommendActivityInjector.builder().setComponent(new ShipRecommendActivityFactory(this)).build().inject(this);

        mFlShipRecommend.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ShipFragmentFactory.getFragment(position);
            }

            @Override
            public int getCount() {
                // The pager has exactly two pages: index 0 is the local tab and index 1 is the
                // around tab, matching the two halves of the indicator.
                return 2;
            }
        });

        mTvTabLocalBadge.setJustBubble(true);
        mTvTabAroundBadge.setJustBubble(true);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        Bundle bundle = intent.getExtras();

        String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // When checkString passes, ids and counts come from plain extras. Otherwise the same extra
        // is parsed as PushBean JSON.
        if (checkString(str)) {
            goodsId = intent.getStringExtra("goods_id");
            String start_area_name = intent.getStringExtra("start_area_name");
            localCount = intent.getIntExtra("total1", 0);
            nearShipCount = intent.getIntExtra("total2", 0);
            int localCountAll = intent.getIntExtra("total1_all", 0);
            int nearShipCountAll = intent.getIntExtra("total2_all", 0);

            // The labels show the _all totals, while the badges get total1 and total2. For
            // example, start area X with total1_all 12 gives the label "X(12)".
            mTvTabLocal.setText(start_area_name + "(" + localCountAll + ")");
            mTvTabAround.setText("周边" + "(" + nearShipCountAll + ")");
        } else {
            // 解析推送附加数据
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            PushBean pushBean = gson.fromJson(extra, PushBean.class);

            goodsId = pushBean.getGoods_id();
            // The push path sets only the around count. The local label is filled in later by
            // showGoodsDetail.
            nearShipCount = pushBean.getNear_ship_num();

            presenter.loadGoodsDetail(goodsId);
        }

        initTabs();

        // The local badge is hidden whatever localCount holds, so only the around badge can appear
        // at start.
        mTvTabLocalBadge.setVisibility(View.GONE);
    }

    private void initTabs() {
        mTvTabLocalBadge.setNum(localCount);
        mTvTabAroundBadge.setNum(nearShipCount);

        initIndicator();
        mFlShipRecommend.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling runs only while the screen is resumed: it starts here with goodsId and is
        // stopped again in onPause.
        presenter.startCountPolling(goodsId);
        b_2.a("17000");
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopPolling();
        b_2.b("17000");
        b_2.a(this);
    }

    public String onSelectionChanged() {
        return goodsId;
    }

    /**
     * Sizes the indicator to half the screen width, one tab each. For example, a 1080 px wide
     * display gives 540 px, which is also the offset the around tab slides it to.
     */
    private void initIndicator() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int w = point.x;
        mIndicator.getLayoutParams().width = w / 2;
        mIndicator.requestLayout();
        mTvTabLocal.setSelected(true);
    }

    @OnClick({R.id.rlTabLocal, R.id.rlTabAround, R.id.tvNewMsg})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the banner hides it, returns the selection to the local tab and installs a
            // new two-page adapter in the pager.
            case R.id.tvNewMsg:
                mTvNewMsg.setVisibility(View.GONE);
                ViewCompat.animate(mIndicator).translationX(0);
                mTvTabLocal.setSelected(true);
                mTvTabAround.setSelected(false);
                mFlShipRecommend.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return ShipFragmentFactory.getFragment(position);
                    }

                    @Override
                    public int getCount() {
                        return 2;
                    }
                });
                break;
            case R.id.rlTabLocal:
                ViewCompat.animate(mIndicator).translationX(0);
                mTvTabLocal.setSelected(true);
                mTvTabAround.setSelected(false);

                mFlShipRecommend.setCurrentItem(0);
                b_2.a(this, "17001");
                mTvTabLocalBadge.setVisibility(View.GONE);
                break;
            case R.id.rlTabAround:
                // Before switching, an event of type 756 carrying position is posted on the
                // default EventBus.
                EventBusMsgEntity msgEntity = new EventBusMsgEntity();
                msgEntity.setMsgType(756);
                msgEntity.setMsgObj(position);
                EventBus.getDefault().post(msgEntity);

                // Slides the indicator one tab width to the right, using the width set in
                // initIndicator.
                ViewCompat.animate(mIndicator).translationX(mIndicator.getLayoutParams().width);
                mTvTabAround.setSelected(true);
                mTvTabLocal.setSelected(false);
                // 隐藏badgeview
                mTvTabAroundBadge.setVisibility(View.GONE);

                mFlShipRecommend.setCurrentItem(1);
                b_2.a(this, "17400");
                break;
        }
    }

    /**
     * Resumes a deferred call only if a phone is pending and the wait dialog is still showing. It
     * then retries through onValueChanged with the refreshed user info.
     */
    public void onUserInfoLoaded() {
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            loadDialog.dismiss();
            onValueChanged(pendingPhone, 2);
        }
    }

    /**
     * Same guard as onUserInfoLoaded. This path gives up on the pending phone and tells the user
     * that fetching verification failed.
     */
    public void onUserInfoFailed() {
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            loadDialog.dismiss();
            pendingPhone = null;
            showToast("获取认证信息失败！");
        }
    }

    @Override
    public void onValueChanged(String phone, int tab) {
        checkAndCall(phone, tab, null);
    }

    /**
     * Uses the cached user's flags to choose between prompting for verification, reloading and
     * waiting, or calling. A value of 2 on either the real-name or the company flag lets the call
     * through. With flags (1,0) and nothing pending, the first pass stores the phone and reloads;
     * if the retry still sees (1,0), pendingPhone is now set, so it takes the verify branch and
     * clears it.
     */
    public void checkAndCall(String phone, final int tab, final ShipRecommendBean.DataBean dataBean) {
        // The current page, not the tab argument, picks which code string goes to b_2 here, and it
        // is also what is passed to showCallDialog.
        final int currentItem = mFlShipRecommend.getCurrentItem();
        if (currentItem == 0) {
            b_2.a(this, "17200");
        } else if (currentItem == 1) {
            b_2.a(this, "17421");
        }
        final UserInfoBean userInfo = AppContext.getInstance().getUserInfo();

        // With no cached user, a reload starts and the user is asked to retry. Nothing is queued,
        // so this tap places no call.
        if (userInfo == null) {
            presenter.loadUserInfo();
            showToast("正在重新获取用户信息，请稍后重试...");
            return;
        }

        UserInfoBean.DataBean dataBean1 = userInfo.getData();
        if (dataBean1.getReal_name_flag() != 2 && dataBean1.getCompany_flag() != 2) {
            if ((dataBean1.getReal_name_flag() != 1 && dataBean1.getCompany_flag() != 1)
                    || !TextUtils.isEmpty(pendingPhone)) {
                // 弹出认证提示
                VerifyIdentityDialog verifyIdentityDialog = new VerifyIdentityDialog(this);
                pendingPhone = null;
            } else {
                // 获取认证结果
                pendingPhone = phone;
                loadDialog.show();
                presenter.loadUserInfo();
            }
        } else {
            phoneNumber = phone;
            // 弹出拨号提示
            PermissionUtil.getInstance(this).request(PermissionUtil.permission.CALL_PHONE).execute(new PermissionUtil.Result() {
                @Override
                public void onSuccess() {
                    showCallDialog(currentItem, dataBean);
                }

                @Override
                public void onFailed() {
                    ToastUtils.showShort("获取权限失败，请重试");
                }
            });
        }
    }

    /**
     * tab picks the code string sent when the user confirms the call. reportCall then runs, but it
     * reports only when dataBean is non-null, and onValueChanged always passes null.
     */
    private void showCallDialog(final int tab, final ShipRecommendBean.DataBean dataBean) {
        new CallPhoneDialog(this, phoneNumber, new CallPhoneDialog.CallListener() {
            @Override
            public void onCall() {
                if (tab == 0) {
                    b_2.a(ShipRecommendActivity.this, "17300");
                } else if (tab == 1) {
                    b_2.a(ShipRecommendActivity.this, "17420");
                }
                reportCall(dataBean);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void reportCall(ShipRecommendBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        UserInfoBean.DataBean dataBean1 = userInfo.getData();
        // user_name 优先取实名，其次企业名，再次用户名，否则手机号
        String user_name;
        // For example, a real-name flag of 1 with a company flag of 0 falls through to the mobile
        // number, because the username is used only when both flags are 0.
        if (dataBean1.getReal_name_flag() == 2) {
            user_name = dataBean1.getReal_name();
        } else if (dataBean1.getCompany_flag() == 2) {
            user_name = dataBean1.getCompany_name();
        } else if (dataBean1.getReal_name_flag() == 0 && dataBean1.getCompany_flag() == 0) {
            user_name = dataBean1.getUsername();
        } else {
            user_name = dataBean1.getMobile();
        }

        FormParams params = new FormParams();
        params.put("action_from", "2");
        params.put("action_type", "200");
        params.put("goods_id", goodsId);
        params.put("info_id", dataBean.getShip_id());
        // The contact number in the report is phoneNumber, the number confirmed in the dialog, not
        // a field read from dataBean.
        params.put("info_mobile", phoneNumber);
        params.put("info_name", dataBean.getShip_name());
        params.put("user_mobile", dataBean1.getMobile());
        params.put("user_name", user_name);

        presenter.submitParams(params.getParams());
    }

    /**
     * For example, a count of 3 shows "有3条新船期"; a count of zero or less hides the banner.
     */
    public void showNewMsgCount(int count) {
        if (count > 0) {
            mTvNewMsg.setText("有" + count + "条新船期");
            mTvNewMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNewMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Used on the push path. It sets the local tab label to the start area alone, without a count,
     * and posts an event of type 329054 carrying position.
     */
    public void showGoodsDetail(GoodsDetailBean.DataBean dataBean) {
        mTvTabLocal.setText(dataBean.getStart_area_name());

        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        msgEntity.setMsgType(329054);
        msgEntity.setMsgObj(position);
        EventBus.getDefault().post(msgEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The factory's cache is cleared when this screen is destroyed, after the base teardown
        // has run.
        ShipFragmentFactory.clearCache();
    }

    @Override
    protected String onClearHistory() {
        return "船舶推荐";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
