/*
 * Shows the reservations for one goods id in a pull-to-refresh list, and sends list loads, row
 * actions and user-info refreshes to an injected ReserveViewerPresenter. The presenter is injected
 * while the content view is built, and the activity reuses it for initial loads, refreshes and
 * load-more requests. The public methods showReserveList, onReserveSubmitted, onCancelSubmitted,
 * onVerifyPassed and onVerifyFailed update the screen but are never called from within this class.
 * Placing a call from a reservation depends on the stored user's verification flags. pendingPhone
 * and loadDialog together hold one retry while fresh user info is awaited.
 */
package net.talsatix.consignor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.leo.photopicker.pick.PermissionUtil;

import com.analytics.agent.AnalyticsAgent;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ReserveAdapter;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.ReserveListBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.ReserveViewerActivityInjector;
import net.talsatix.consignor.module.ReserveViewerActivityFactory;
import net.talsatix.consignor.presenter.ReserveViewerPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.VerifyIdentityDialog;
import net.talsatix.consignor.view.XListView;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own item-click, adapter-action and pull listener, so every list event arrives in
 * this instance.
 */
public class ReserveViewerActivity extends LoadActivity implements AdapterView.OnItemClickListener, ReserveAdapter.ReserveActionListener, XListView.XListViewListener {
    private ReserveAdapter reserveAdapter;
    @Bind(R.id.listview)
    XListView mListview;
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Goods id from the launching intent, sent unchanged with every list request; it is null if
     * the extra is missing.
     */
    private String goodsId;
    /**
     * Read from the "outtime" extra, false when absent, and only handed to the adapter.
     */
    private boolean outTime;
    /**
     * Phone number waiting on a user-info refresh. It is non-empty only between the waiting branch
     * of onReserveCancel and a verify callback or a cancel of the wait dialog.
     */
    private String pendingPhone;
    ReserveViewerPresenter reservePresenter;
    private LoadDialog loadDialog;
    /**
     * Number shown by the call dialog. It is stored before the permission request because the
     * permission callback runs later and cannot see the method argument.
     */
    private String phoneNumber;

    @Override
    protected View createContentView2() {
        View contentView = View.inflate(this, R.layout.activity_reserveviewer, null);
        // Injection fills in reservePresenter, so it has to run here, before loadData or any list
        // callback uses the presenter.
        ReserveViewerActivityInjector.builder()
                .setComponent(new ReserveViewerActivityFactory(this))
                .build()
                .inject(this);

        goodsId = getIntent().getStringExtra("goods_id");
        outTime = getIntent().getBooleanExtra("outtime", false);
        return contentView;
    }

    @Override
    protected void initViews() {
        loadDialog = new LoadDialog(this, "获取认证结果", true);
        // Cancelling the wait drops the pending number, so a verify callback that arrives later
        // finds pendingPhone empty and does nothing.
        loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                pendingPhone = null;
            }
        });

        reserveAdapter = new ReserveAdapter(this, outTime);
        mListview.setEmptyView(mEmptyView);
        mListview.setAdapter(reserveAdapter);
        // Load-more starts enabled; showReserveList turns it off once a short page arrives.
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
    }

    @Override
    public void loadData() {
        // The initial load passes (true, false), onRefresh passes (false, true) and onLoadMore
        // passes (false, false); goodsId is the same for all three.
        reservePresenter.loadReserveList(true, false, goodsId);
    }

    @Override
    public void onRefresh() {
        reservePresenter.loadReserveList(false, true, goodsId);
    }

    @Override
    public void onLoadMore() {
        reservePresenter.loadReserveList(false, false, goodsId);
    }

    /**
     * When isFirst is true the list is replaced instead of appended to. dataBeans must not be null
     * because its size is read.
     */
    public void showReserveList(boolean isFirst, List<ReserveListBean.DataBean> dataBeans) {
        if (isFirst) {
            reserveAdapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }

        // A page of fewer than 20 items is taken as the last one. Example: 15 rows disable
        // load-more; exactly 20 keep it on, and if the next page comes back empty it is turned off
        // then.
        if (dataBeans.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }

        reserveAdapter.appendPage(dataBeans);

        // With no rows there is nothing to open, so item clicks are detached while the empty view
        // covers the list.
        if (reserveAdapter.getCount() == 0) {
            mListview.setOnItemClickListener(null);
        } else {
            mListview.setOnItemClickListener(this);
        }

        setState(LoadState.SUCCESS);

        // Ends both the refresh and load-more indicators, whichever one started this load.
        onSelectionChanged();
    }

    public void onSelectionChanged() {
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    public void enableLoadMore() {
        mListview.setPullLoadEnable(true);
    }

    /**
     * This row action goes to deleteReserve with the row's id; position is not used.
     */
    @Override
    public void onReserveClick(int position, String id) {
        reservePresenter.deleteReserve(id);
    }

    /**
     * This row action goes to cancelReserve with the row's id; position is not used.
     */
    @Override
    public void onReserveAction(int position, String id) {
        reservePresenter.cancelReserve(id);
    }

    public void onReserveSubmitted() {
        showToast(getResString(R.string.action_success));
        AnalyticsAgent.onEvent(this, "16100");

        // Posts message type 109 on the default EventBus, then reloads the list the same way a
        // pull-to-refresh does.
        EventBusMsgEntity edeleteTradeLogEntity = new EventBusMsgEntity();
        edeleteTradeLogEntity.setMsgType(109);
        EventBus.getDefault().post(edeleteTradeLogEntity);
        onRefresh();
    }

    /**
     * Same flow as onReserveSubmitted, with its own analytics event id.
     */
    public void onCancelSubmitted() {
        showToast(getResString(R.string.action_success));
        AnalyticsAgent.onEvent(this, "16200");
        EventBusMsgEntity edeleteTradeLogEntity = new EventBusMsgEntity();
        edeleteTradeLogEntity.setMsgType(109);
        EventBus.getDefault().post(edeleteTradeLogEntity);
        onRefresh();
    }

    public void onVerifyPassed() {
        // Acts only when a number is pending and the wait dialog is still showing, so a cancelled
        // or already handled wait is ignored. The retry runs with pendingPhone still set, so a
        // second pass that is still unverified ends at VerifyIdentityDialog instead of waiting
        // again.
        if (!TextUtils.isEmpty(pendingPhone)) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
                onReserveCancel(pendingPhone);
            }
        }
    }

    public void onVerifyFailed() {
        // Same guards as onVerifyPassed; clears the pending number and reports the failure.
        if (!TextUtils.isEmpty(pendingPhone)) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
                pendingPhone = null;
                showToast("获取认证信息失败！");
            }
        }
    }

    @Override
    public void onReserveCancel(String phoneNumber) {
        AnalyticsAgent.onEvent(this, "16300");
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        // Missing user info starts a reload and returns early, so the user has to tap again.
        if (userInfo == null || userInfo.getData() == null) {
            reservePresenter.loadUserInfo();
            showToast("正在重新获取用户信息，请稍后重试...");
            return;
        }
        UserInfoBean.DataBean data = userInfo.getData();
        // A value of 2 in either the real-name flag or the company flag allows the call, once the
        // CALL_PHONE permission is granted.
        if (data.getReal_name_flag() == 2 || data.getCompany_flag() == 2) {
            this.phoneNumber = phoneNumber;
            PermissionUtil.getInstance(ReserveViewerActivity.this).request(PermissionUtil.permission.CALL_PHONE).execute(new PermissionUtil.Result() {
                @Override
                public void onSuccess() {
                    showCallPhoneDialog();
                }

                @Override
                public void onFailed() {
                    ToastUtils.showShort("获取权限失败，请重试");
                }
            });
        } else {
            // Read as (neither flag is 1) or (a number is already pending). Example: both flags 0
            // opens VerifyIdentityDialog. real_name_flag 1 with nothing pending goes to the else
            // branch and waits for fresh user info. The same flags on the retry from
            // onVerifyPassed, where pendingPhone is set, open VerifyIdentityDialog.
            if (data.getReal_name_flag() != 1 && data.getCompany_flag() != 1 || !TextUtils.isEmpty(pendingPhone)) {
                new VerifyIdentityDialog(this);
                pendingPhone = null;
            } else {
                // verification is pending: refresh the user info and retry once it arrives
                pendingPhone = phoneNumber;
                loadDialog.show();
                reservePresenter.loadUserInfo();
            }
        }
    }

    /**
     * Uses the phoneNumber field rather than an argument, so it shows the number saved by the last
     * onReserveCancel that reached the permission request; only the call button is logged.
     */
    private void showCallPhoneDialog() {
        new CallPhoneDialog(this, phoneNumber, new CallPhoneDialog.CallListener() {
            @Override
            public void onCall() {
                AnalyticsAgent.onEvent(ReserveViewerActivity.this, "16310");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row in front of the adapter items
        position--;
        // After the shift, the header gives -1 and rows past the adapter give count or more; both
        // are ignored. Example: tapping the first reservation arrives as 1 and reads item 0.
        if (position >= 0 && position < reserveAdapter.getCount()) {
            Intent intent = new Intent(this, ShipDetailActivity.class);
            ReserveListBean.DataBean dataBean = reserveAdapter.getItem(position);
            String shipId = dataBean.getShip_id();
            String str_etd_search_begin = dataBean.getNoload_time();
            // getShip() is dereferenced, so each item needs a ship object.
            String noload_period = dataBean.getShip().getNoload_period();
            String str_agency_id_to = dataBean.getNoload_area_name();
            intent.putExtra("ship_id", shipId);
            intent.putExtra("noload_time", str_etd_search_begin);
            intent.putExtra("noload_period", noload_period);
            intent.putExtra("noload_area_name", str_agency_id_to);
            // Uses request code 100, but onActivityResult checks only the result code.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that returns result code 200 triggers a reload; other codes do nothing.
        switch (resultCode) {
            case 200:
                onRefresh();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same page id.
        AnalyticsAgent.onPageStart("16000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("16000");
        AnalyticsAgent.onPause(this);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "预约申请";
    }

}
