/*
 * Shows one ship's details and lets the user open the ship's position page, call the ship's
 * contact and file a complaint. createContentView2 reads the ship id, goods id and page source
 * from the Intent and injects the presenter, and loadData asks the presenter for the ship. The
 * public showShipDetail, onUserInfoRefreshed, onUserInfoFailed, onFeedbackSubmitted and
 * onSelectionChanged methods take the results back. A call goes ahead only when the cached user
 * info shows a passed real-name or company verification; while a verification is still under
 * review, the user info is refreshed first and the dial attempt is parked in pendingPhone.
 */
package net.talsatix.consignor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import com.b.a.b_2;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.ShipDetailBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.injection.ShipDetailActivityInjector;
import net.talsatix.consignor.module.ShipDetailActivityFactory;
import net.talsatix.consignor.presenter.ShipDetailPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.CircleImageView;
import net.talsatix.consignor.view.ComplainDialog;
import net.talsatix.consignor.view.GuideDialogShipLocationInfo;
import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.VerifyIdentityDialog;
import net.talsatix.consignor.watcher.ValueListener;

import noship.utils.FormParams;

/**
 * ValueListener makes onValueChanged the single entry point for dialling, used both by the phone
 * icon and by the retry after a user-info refresh.
 */
public class ShipDetailActivity extends LoadActivity implements ValueListener {

    /**
     * These fields are package-visible so the generated binder in the same package can assign
     * them; they are null before bind and after unbind.
     */
    @Bind(R.id.ivShipOwnerIcon)
    CircleImageView mIvShipOwnerIcon;
    @Bind(R.id.tvShipCompanyName)
    TextView mTvShipCompanyName;
    @Bind(R.id.ivIdentity)
    ImageView mIvIdentity;
    @Bind(R.id.tvOrderNum)
    TextView mTvOrderNum;
    @Bind(R.id.iv_callphone)
    ImageView mIvCallphone;
    @Bind(R.id.tvNoloadTime)
    TextView mTvNoloadTime;
    @Bind(R.id.tvNoloadPlace)
    TextView mTvNoloadPlace;
    @Bind(R.id.tvDetailPlace)
    TextView mTvDetailPlace;
    @Bind(R.id.tvUpdateTime)
    TextView mTvUpdateTime;
    @Bind(R.id.tvShipName)
    TextView mTvShipName;
    @Bind(R.id.tvTonnage)
    TextView mTvTonnage;
    @Bind(R.id.tvZone)
    TextView mTvZone;
    @Bind(R.id.tvShipPort)
    TextView mTvShipPort;
    @Bind(R.id.tvDepth)
    TextView mTvDepth;
    @Bind(R.id.tvHatch)
    TextView mTvHatch;
    @Bind(R.id.tvMonitor)
    TextView mTvMonitor;
    @Bind(R.id.tvDevice)
    TextView mTvDevice;
    @Bind(R.id.tvRule)
    TextView mTvRule;
    @Bind(R.id.tvEmptyPort)
    TextView mTvEmptyPort;
    @Bind(R.id.tvTargetPort)
    TextView mTvTargetPort;
    @Bind(R.id.tvMinCargo)
    TextView mTvMinCargo;
    @Bind(R.id.tvOtherRemark)
    TextView mTvOtherRemark;
    @Bind(R.id.tvShipSize)
    TextView mTvShipSize;
    @Bind(R.id.tv_cockpit)
    TextView mTvCockpit;
    @Bind(R.id.tv_load_draught)
    TextView mTvLoadDraught;
    /**
     * shipId is read once from the ship_id extra and is used both to load the detail and as the
     * subject of a complaint.
     */
    private String shipId;// 货船id
    ShipDetailPresenter presenter;
    /**
     * goodsId comes from the goods_id extra and is only sent in reports; string concatenation
     * turns an absent value into the text "null".
     */
    private String goodsId;
    /**
     * callPhone is set from a valid link_tel in showShipDetail and overwritten with the number a
     * verified user dials; reportAction sends it as info_mobile.
     */
    private String callPhone;// 电话号码
    /**
     * A non-empty pendingPhone means one dial attempt is waiting for the user info to refresh.
     */
    private String pendingPhone; // 待拨号号码,当用户信息刷新后取出
    private LoadDialog loadDialog; // 逻辑判断过程中显示的读取框
    private ShipDetailBean.DataBean shipDetail;// 货船信息
    private int pageFrom;// 页面来源

    @Override
    protected View createContentView2() {
        loadDialog = new LoadDialog(this, "获取认证结果", true);
        // Cancelling the wait drops the pending number, so onUserInfoRefreshed and
        // onUserInfoFailed, which also require the dialog to be showing, ignore a result that
        // arrives afterwards.
        loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                pendingPhone = null;
            }
        });
        // presenter is only assigned by this injection, so it must run before any method that uses
        // presenter.
        ShipDetailActivityInjector.builder().setComponent(new ShipDetailActivityFactory(this)).build().inject(this);
        shipId = getIntent().getStringExtra("ship_id");
        goodsId = getIntent().getStringExtra("goods_id");
        // page_coming falls back to 0 when the extra is absent.
        pageFrom = getIntent().getIntExtra("page_coming", 0);
        return View.inflate(this, R.layout.acitvity_shipdetail, null);
    }

    @Override
    protected String onClearHistory() {
        return "船舶详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public String getRightText() {
        return "船位信息";
    }

    /**
     * The result comes back through showShipDetail; until then shipDetail stays null, which
     * onRightTextClick checks before using it.
     */
    @Override
    protected void loadData() {
        presenter.loadShipDetail(shipId);
    }

    @Override
    public void exitPage() {
        finish();
    }

    /**
     * Opens the position web page keyed by MMSI. A blank MMSI or "0" counts as no position, which
     * is the same test showShipDetail uses to dim this text.
     */
    @Override
    public void onRightTextClick() {
        if (shipDetail == null) {
            showToast("获取船舶信息失败");
            return;
        }
        String mmsi = shipDetail.getMmsi();
        if (FormatUtils.isBlank(mmsi) || "0".equals(mmsi)) {
            showToast("未找到该船舶位置信息");
            b_2.a(this, "24120");
            return;
        }
        Intent intent = new Intent(this, WebShipMessageActivity.class);
        intent.putExtra("mmsi", mmsi);
        intent.putExtra("title", "船位信息");
        startActivity(intent);
    }

    /**
     * Finishes with result code 200 after a toast saying the ship was deleted, so the calling
     * screen can tell this exit apart from a normal back.
     */
    public void onSelectionChanged() {
        showToast("该船舶已删除");
        setResult(200);
        finish();
    }

    /**
     * Fills every detail view from detail, then marks loading as successful, shows the position
     * guide once and reports a view event with action type "100". The noload_time, noload_period
     * and noload_area_name Intent extras take priority over the fetched values.
     */
    public void showShipDetail(ShipDetailBean.DataBean detail) {
        this.shipDetail = detail;
        String mmsi = shipDetail.getMmsi();
        if (FormatUtils.isBlank(mmsi) || "0".equals(mmsi)) {
            // The right-hand text is only recoloured, not disabled, so a tap still reaches
            // onRightTextClick and gets a toast there.
            setRightTextColor(this.getResources().getColor(R.color.text_light_white));
        }
        String linkIcon = detail.getLink_icon();
        if (!FormatUtils.isBlank(linkIcon)) {
            // Without a link_icon the avatar keeps whatever image the layout gives it.
            ImageLoader.loadImageRes(linkIcon, mIvShipOwnerIcon, R.drawable.tx, R.drawable.tx);
        }
        // 行程
        int route_type = detail.getRoute_type();
        String routeDesc = FormatUtils.describeRoutes(route_type);
        mTvZone.setText(routeDesc);
        int link_real = detail.getLink_real();

        // 联系人
        String link_man = detail.getLink_man();
        // When no contact name is set, the masked link_tel is shown instead, and the text is empty
        // when both are blank.
        if (!FormatUtils.isBlank(link_man)) {
            mTvShipCompanyName.setText(link_man);
        } else {
            String maskedPhone = detail.getLink_tel();
            if (FormatUtils.isBlank(maskedPhone)) {
                mTvShipCompanyName.setText("");
            } else {
                mTvShipCompanyName.setText(FormatUtils.maskPhoneNumber(maskedPhone));
            }
        }

        // 目标港口
        String dst_rangename_list = detail.getdst_rangename_list();
        if (checkString(dst_rangename_list)) {
            mTvTargetPort.setText("不限");
        } else {
            mTvTargetPort.setText(dst_rangename_list);
        }

        // 预设空回港口
        String extempty_areaname_list = detail.getExtempty_areaname_list();
        if (checkString(extempty_areaname_list)) {
            mTvEmptyPort.setText("未填写");
        } else {
            mTvEmptyPort.setText(extempty_areaname_list);
        }

        // 最低运量
        int min_quantify_req = detail.getMin_quantify_req();
        // A zero or negative minimum shows the not-filled text; for example, 500 shows "500 吨".
        if (min_quantify_req > 0) {
            mTvMinCargo.setText(min_quantify_req + " 吨");
        } else {
            mTvMinCargo.setText("未填写");
        }

        // remark
        String remark = detail.getRemark();
        // When this check fails, the remark view is not set at all and keeps its layout text,
        // unlike most other fields, which always receive a value.
        if (!checkString(remark)) {
            mTvOtherRemark.setText(remark);
        }

        // bill
        String total_bill = detail.getTotal_bill();
        mTvOrderNum.setText(total_bill);

        // A link_real of 0 hides the verification badge; any other value shows it.
        mIvIdentity.setVisibility(link_real == 0 ? View.GONE : View.VISIBLE);

        // call phone
        String linkPhone = detail.getLink_tel();
        // A listener is attached only for a number that FormatUtils accepts. The listener reads
        // the callPhone field when it is clicked, so a later change to callPhone changes the
        // number passed on.
        if (!FormatUtils.isBlank(linkPhone) && FormatUtils.isPhoneNumber(linkPhone)) {
            this.callPhone = linkPhone;
            mIvCallphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onValueChanged(callPhone, 0);
                }
            });
        }

        // 适载时间
        String noloadTimeExtra = getIntent().getStringExtra("noload_time");
        // When the noload_time extra is present, the period is taken from the noload_period extra
        // too, never mixed with the fetched one. For example, a period of "3" gives
        // formatDay(time) + "+3天", while "0" or null shows only the day.
        if (FormatUtils.isBlank(noloadTimeExtra)) {
            String noloadTime = detail.getNoload_time();
            String noload_period = detail.getNoload_period();
            // 判断是否有+X天
            if ("0".equals(noload_period) || noload_period == null) {
                mTvNoloadTime.setText(FormatUtils.formatDay(noloadTime));
            } else {
                mTvNoloadTime.setText(FormatUtils.formatDay(noloadTime) + "+" + noload_period + "天");
            }
        } else {
            String noloadPeriodExtra = getIntent().getStringExtra("noload_period");
            if ("0".equals(noloadPeriodExtra) || noloadPeriodExtra == null) {
                mTvNoloadTime.setText(FormatUtils.formatDay(noloadTimeExtra));
            } else {
                mTvNoloadTime.setText(FormatUtils.formatDay(noloadTimeExtra) + "+" + noloadPeriodExtra + "天");
            }
        }

        // 空载区域
        String noloadAreaNameExtra = getIntent().getStringExtra("noload_area_name");
        if (!FormatUtils.isBlank(noloadAreaNameExtra)) {
            mTvNoloadPlace.setText(noloadAreaNameExtra);
        } else {
            String noloadAreaName = detail.getNoload_area_name();
            mTvNoloadPlace.setText(noloadAreaName);
        }

        // 备注(详细地点)
        String noloadAddr = detail.getNoload_addr();
        mTvDetailPlace.setText(noloadAddr);
        // 更新时间
        String updateTime = detail.getUpdate_time();
        mTvUpdateTime.setText(FormatUtils.relativeTimeAgo(updateTime));

        // 船舶名称
        String shipName = detail.getShip_name();
        mTvShipName.setText(shipName);

        // 舱容
        String total_ton = detail.getTotal_ton();
        // Only the exact text "0" maps to the not-set label; any other value gets 吨 appended, so
        // "3000" shows "3000吨".
        if (total_ton.equals("0")) {
            mTvTonnage.setText("未设置");
        } else {
            mTvTonnage.setText(total_ton + "吨");
        }

        // 拥有者所在港口
        String ownerPort = detail.getOwner_port();
        if (FormatUtils.isBlank(ownerPort)) {
            mTvShipPort.setText("未填写");
        } else {
            mTvShipPort.setText(ownerPort);
        }

        // 吃水深度
        String modelDepth = detail.getModel_depth();
        if (FormatUtils.isBlank(modelDepth) || modelDepth.equals("0")) {
            mTvDepth.setText("未填写");
        } else {
            // The depth, hatch, ship size and load draught values all pass through
            // formatCentsToYuan before 米 is appended.
            mTvDepth.setText(FormatUtils.formatCentsToYuan(modelDepth) + "米");
        }

        // 舱口尺寸
        int hatchLength = detail.getHatch_length();
        int hatchWidth = detail.getHatch_width();
        // The not-filled text needs both dimensions to be zero; if only one is zero, the pair is
        // still printed with its zero side.
        if ((hatchLength == 0) & (hatchWidth == 0)) {
            mTvHatch.setText("未填写");
        } else {
            mTvHatch.setText(
                    FormatUtils.formatCentsToYuan(hatchLength + "") + "米*" +
                            FormatUtils.formatCentsToYuan(hatchWidth + "") + "米");
        }

        // 货船尺寸
        int shipLength = detail.getShip_length();
        int shipWidth = detail.getShip_width();
        if ((shipLength == 0) & (shipWidth == 0)) {
            mTvShipSize.setText("未填写");
        } else {
            mTvShipSize.setText(FormatUtils.formatCentsToYuan(shipLength + "") + "米*" + FormatUtils.formatCentsToYuan(shipWidth + "") + "米");
        }

        // 驾驶台位置
        int cockpitPosition = detail.getCockpit_position();
        // cockpit_position indexes this array directly: 0 means not filled, 1 means front and 2
        // means rear.
        String[] cockpitPositions = {"未填写", "前置", "后置"};
        mTvCockpit.setText(cockpitPositions[cockpitPosition]);

        // 满载吃水
        int loaddraught = detail.getLoad_draught();
        if (loaddraught == 0) {
            mTvLoadDraught.setText("未填写");
        } else {
            mTvLoadDraught.setText(FormatUtils.formatCentsToYuan(loaddraught + "") + "米");
        }

        // 有无监控
        int hasMonitor = detail.getHas_monitor();
        // A has_monitor of 1 shows "有", 0 shows not filled, and any other value shows "无".
        if (hasMonitor == 0) {
            mTvMonitor.setText("未填写");
        } else if (hasMonitor == 1) {
            mTvMonitor.setText("有");
        } else {
            mTvMonitor.setText("无");
        }

        //设备
        int sealDev = detail.getSeal_dev();
        // seal_dev and measure_type are bit sets over sealDevices and measureRules, decoded by
        // joinSelectedNames.
        mTvDevice.setText(joinSelectedNames(sealDev, sealDevices));

        //丈量标准
        int measureType = detail.getMeasure_type();
        mTvRule.setText(joinSelectedNames(measureType, measureRules));

        setState(LoadState.SUCCESS);
        // The guide flag is stored before the dialog is created, so the guide appears at most once
        // for as long as the stored preference lasts.
        boolean guideShipLocationInfo = SharedPrefs.getBoolean("guide_ship_location_info", false);
        if (!guideShipLocationInfo) {
            SharedPrefs.putBoolean("guide_ship_location_info", true);
            new GuideDialogShipLocationInfo(this);
        }

        //上报事件
        reportAction(shipDetail, "100");
    }

    /**
     * Each name's array position is its bit number in seal_dev or measure_type, so reordering
     * these arrays changes which names are shown.
     */
    String[] sealDevices = {"自动棚架", "手动棚架", "雨布"};
    String[] measureRules = {"武钢", "重钢", "船检所", "马钢"};

    /**
     * Sends a report through the presenter and skips it when no user info is cached. The name sent
     * is the real name when real_name_flag is 2, else the company name when company_flag is 2,
     * else the username when both flags are 0, and otherwise the mobile number; for example, flags
     * 1 and 0 report the mobile.
     */
    private void reportAction(ShipDetailBean.DataBean shipDetail1, String action_type) {
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getData() == null) {
            return;
        }
        UserInfoBean.DataBean user = userInfo.getData();
        String username;
        if (user.getReal_name_flag() == 2) {
            username = user.getReal_name();
        } else if (user.getCompany_flag() == 2) {
            username = user.getCompany_name();
        } else if (user.getReal_name_flag() == 0 && user.getCompany_flag() == 0) {
            username = user.getUsername();
        } else {
            username = user.getMobile();
        }
        FormParams params = new FormParams();
        params.put("action_from", "2");
        params.put("action_type", action_type);
        params.put("goods_id", goodsId + "");
        params.put("info_id", shipDetail1.getShip_id());
        params.put("info_mobile", callPhone);
        params.put("info_name", shipDetail1.getShip_name());
        params.put("user_mobile", user.getMobile());
        params.put("user_name", username);

        presenter.submitParams(params.getParams());
    }

    /**** 拨号及用户信息的逻辑处理 ****/

    /**
     * 用户信息刷新成功回调
     */
    public void onUserInfoRefreshed() {
        // 判断拨号是否正在等待
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            // dismiss, unlike cancel, does not run the cancel listener, so pendingPhone survives
            // into onValueChanged. The dialog check makes a result that arrives after the user
            // cancelled do nothing.
            loadDialog.dismiss();
            onValueChanged(pendingPhone, 0);
        }
    }

    /**
     * 用户信息刷新失败回调
     */
    public void onUserInfoFailed() {
        if (!TextUtils.isEmpty(pendingPhone) && loadDialog.isShowing()) {
            loadDialog.dismiss();
            // Clearing the number lets the next tap start a fresh refresh instead of being treated
            // as the retry.
            pendingPhone = null;
            showToast("获取认证信息失败！");
        }
    }

    /**
     * 拨号触发
     */
    @Override
    public void onValueChanged(String phone, int index) {
        b_2.a(this, "24200");
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        // With no cached user info, only a refresh is requested; pendingPhone is not set and the
        // dialog is not shown, so the call does not resume when the refresh finishes and the user
        // has to tap again.
        if (userInfo == null || userInfo.getData() == null) {
            presenter.loadUserInfo();
            showToast("正在重新获取用户信息，请稍后重试...");
        } else {
            UserInfoBean.DataBean data = userInfo.getData();
            //实名认证通过或企业认证通过,调用拨号方法
            if (data.getReal_name_flag() == 2 || data.getCompany_flag() == 2) {
                callPhone = phone;
                PermissionUtil.getInstance(this).request(PermissionUtil.permission.CALL_PHONE).execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        makeCall();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort("获取权限失败，请重试");
                    }
                });
                //实名认证审核中或企业认证审核中,刷新用户信息后再判断
            } else if (data.getReal_name_flag() == 1 || data.getCompany_flag() == 1) {
                // For a review still in progress, the first tap saves the number, shows the wait
                // dialog and refreshes the user info. The retry from onUserInfoRefreshed then
                // finds pendingPhone set and, if the review still has not passed, shows the
                // verification dialog and clears it.
                if (!TextUtils.isEmpty(pendingPhone)) {
                    new VerifyIdentityDialog(this);
                    pendingPhone = null;
                } else {
                    pendingPhone = phone;
                    loadDialog.show();
                    presenter.loadUserInfo();
                }
                // 上述情况不满足，用户需要进行认证
            } else {
                // Any other flag combination, such as both flags at 0, asks the user to verify and
                // drops any pending number.
                new VerifyIdentityDialog(this);
                pendingPhone = null;
            }
        }
    }

    private void makeCall() {
        // Only the dialog's onCall path reports a call event with action type "200"; cancelling
        // reports nothing.
        new CallPhoneDialog(this, callPhone, new CallPhoneDialog.CallListener() {
            @Override
            public void onCall() {
                b_2.a(ShipDetailActivity.this, "24210");
                reportAction(shipDetail, "200");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Appends names[j] for each set bit j of index, then strips the one-character trailing
     * separator. For example, 5 (binary 101) selects bits 0 and 2 and gives "自动棚架、雨布". No set bit
     * within the array's range gives "无", and bits beyond the array length are ignored.
     */
    private String joinSelectedNames(int index, String[] names) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < names.length; j++) {
            if (((index >> j) & 1) == 1) {
                sb.append(names[j] + "、");
            }
        }
        String result = sb.toString();
        if (result.length() == 0) {
            return "无";
        } else {
            return result.substring(0, result.length() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.a("17100");
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.b("17100");
        b_2.a(this);
    }

    /**
     * Reached through the binder's debounced listener; the complaint is sent with the chosen type
     * and shipId only after the user confirms in the dialog.
     */
    @OnClick(R.id.btn_complain)
    public void onViewClicked() {
        b_2.a(this, "24300");
        ComplainDialog complainDialog = new ComplainDialog(ShipDetailActivity.this);
        complainDialog.setOnConfirmClickListener(new ComplainDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(int type) {
                presenter.submitFeedback(type, shipId);
            }
        });
        complainDialog.show();
    }

    /**
     * Confirms to the user that the complaint was submitted.
     */
    public void onFeedbackSubmitted() {
        b_2.a(this, "24310");
        showToast("提交成功，感谢您的反馈");
    }
}
