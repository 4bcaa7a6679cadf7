/*
 * Shows one waybill's details and lets the user cancel or confirm it. createContentView2 reads the
 * waybill ID from the intent and injects the presenter, and loadData asks the presenter for the
 * detail. showWaybillDetail picks a status layout (carrying, delivered with rating tags, or
 * invalidated), then bindDetail fills the goods and ship fields. bindDetail also stores goodsId,
 * shipId and linkTel for the complaint screen and the phone button. Cancel and confirm requests go
 * through the presenter; onCancelled and showSubmitSuccess post a refresh event over EventBus
 * before closing the screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import net.talsatix.consignor.R;
import net.talsatix.consignor.injection.component.DaggerWaybillDetailActivityInjector;
import net.talsatix.consignor.module.WaybillDetailActivityFactory;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.bean.WayBillDetailBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.entity.IndicatorEntity;
import net.talsatix.consignor.presenter.WaybillDetailPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.CallPhoneDialog;
import net.talsatix.consignor.view.CancelWaybillDialog;
import net.talsatix.consignor.view.FlowLayout;
import net.talsatix.consignor.view.VerifyIdentityDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单详情
 */

public class WaybillDetailActivity extends LoadActivity implements CancelWaybillDialog.ConfirmListener {
    @Bind(R.id.tv_waybillstatus)
    TextView mTvWaybillstatus;
    @Bind(R.id.tv_shipname)
    TextView mTvShipname;
    @Bind(R.id.tv_contactname)
    TextView mTvContactname;
    @Bind(R.id.iv_callphone)
    ImageView mIvCallphone;
    @Bind(R.id.tv_depth)
    TextView mTvDepth;
    @Bind(R.id.tv_tonnage)
    TextView mTvTonnage;
    @Bind(R.id.tv_carryplace)
    TextView mTvCarryplace;
    @Bind(R.id.tv_kongzaidate)
    TextView mTvKongzaidate;
    @Bind(R.id.tv_startplace)
    TextView mTvStartplace;
    @Bind(R.id.rl_startplace)
    LinearLayout mRlStartplace;
    @Bind(R.id.tv_startplacedetail)
    TextView mTvStartplacedetail;
    @Bind(R.id.tv_endplace)
    TextView mTvEndplace;
    @Bind(R.id.rl_endplace)
    LinearLayout mRlEndplace;
    @Bind(R.id.tv_endplacedetail)
    TextView mTvEndplacedetail;
    @Bind(R.id.tv_goodsname)
    TextView mTvGoodsname;
    @Bind(R.id.tv_goodsnum)
    TextView mTvGoodsnum;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_carrydate)
    TextView mTvCarrydate;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;
    @Bind(R.id.tv_cancelcause)
    TextView mTvCancelcause;
    @Bind(R.id.rl_cancelcause)
    LinearLayout mRlCancelcause;
    @Bind(R.id.iv_evaluate)
    ImageView mIvEvaluate;
    @Bind(R.id.fl_evaluate)
    FlowLayout mFlEvaluate;
    @Bind(R.id.tv_evaluatecontent)
    TextView mTvEvaluatecontent;
    @Bind(R.id.rl_evaluate)
    RelativeLayout mRlEvaluate;
    @Bind(R.id.tv_evaluate)
    TextView mTvEvaluate;

    @Bind(R.id.ll_options)
    LinearLayout ll_options;

    /**
     * Filled by the Dagger injection in createContentView2 and null before it runs. loadData and
     * the click handlers therefore depend on that injection having happened.
     */
    @Inject
    WaybillDetailPresenter presenter;
    @Bind(R.id.iv_id_verify_state)
    ImageView mIvIdVerifyState;

    /**
     * These start as empty strings rather than null, so they can be put into intents before the
     * detail loads. waybillId is overwritten from the intent (null if the extra is missing); the
     * others are set by bindDetail.
     */
    private String waybillId = "";
    private String linkTel = "";
    private String goodsId = "";
    private String shipId = "";

    @Bind(R.id.tvCarryTime)
    TextView mTvCarryTime;
    @Bind(R.id.tvCarryTimeRight)
    TextView mTvCarryTimeRight;

    @Bind(R.id.ll_startplace_detail)
    LinearLayout mLlStartplaceDetail;
    @Bind(R.id.ll_endplace_detail)
    LinearLayout mLlEndplaceDetail;
    @Bind(R.id.tv_cockpit)
    TextView mTvCockpit;
    @Bind(R.id.tv_load_draught)
    TextView mTvLoadDraught;

    /**
     * Takes waybill_id from the launching intent and injects presenter through a factory built
     * with this activity. Only then does it inflate the layout, without a parent.
     */
    @Override
    protected View createContentView2() {
        //获取运单ID
        this.waybillId = getIntent().getStringExtra("waybill_id");
        //注入运单详情界面
        DaggerWaybillDetailActivityInjector.builder()
                .waybillDetailActivityFactory(new WaybillDetailActivityFactory(this))
                .build()
                .inject(this);
        return View.inflate(this, R.layout.activity_waybiildetail, null);
    }

    /**
     * Only issues the request. The result is applied later by showWaybillDetail, which is where
     * the load state becomes SUCCESS.
     */
    @Override
    protected void loadData() {
        //1请求运单详情数据
        presenter.loadWaybillDetail(waybillId);
    }

    /**
     * Opens the complaint screen with the three IDs. goodsId and shipId are still empty strings if
     * this runs before bindDetail, and shipId stays empty when the detail has no ship.
     */
    @Override
    public void onRightTextClick() {
        //跳投诉界面
        Intent intent = new Intent(this, ComplaintActivity.class);
        intent.putExtra("waybill_id", waybillId);
        intent.putExtra("ship_id", shipId);
        intent.putExtra("goods_id", goodsId);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        mFlEvaluate.setNum(3);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public String getRightText() {
        return "投诉";
    }

    /**
     * 显示运单详情数据
     */
    public void showWaybillDetail(WayBillDetailBean.DataBean bean) {
        //1设置承运或失效时间
        String updateTime = bean.getUpdate_time();
        // A null or "0" update time leaves the carry-time text as it already is.
        if (updateTime != null) {
            if (!updateTime.equals("0")) {
                mTvCarryTime.setText(FormatUtils.formatMinuteTime(updateTime));
            }
        }
        //2按状态切换界面
        String statusMsg = "";
        // Integer.parseInt throws NumberFormatException for a non-numeric status, which leaves
        // this method before any view is filled.
        int state = Integer.parseInt(bean.getStatus());
        statusMsg = bean.getStatus_desc();
        // Status 0 changes nothing, 1 shows the options row and 2 shows the rating. Every other
        // value, e.g. 3 or -1, is treated as invalidated and shows the server's status description
        // as the cause. bindDetail runs in every case.
        switch (state) {
            case 0:
                break;
            case 1://承运
                showCarryingState();
                break;
            case 2://完成
                showDeliveredState(bean);
                break;
            default: //失效
                showInvalidated(statusMsg);
                break;
        }
        //3绑定其余view数据
        bindDetail(bean);
        setState(LoadState.SUCCESS);
    }

    //设置承运中状态
    private WayBillDetailBean.DataBean detailBean;
    /**
     * Holds the bean passed to showDeliveredState; no other state sets it.
     */
    private void showCarryingState() {
        ll_options.setVisibility(View.VISIBLE);
        this.mTvCarryTimeRight.setText("承运日期");
    }

    //设置已完成状态
    private void showDeliveredState(WayBillDetailBean.DataBean bean) {
        this.detailBean = bean;
        //设置送达文字
        this.mTvCarryTimeRight.setText("送达日期");

        String evaluateStr = "";//好、中、差评
        String[] causeItems = new String[] {""};//原因明细
        Drawable drawable = null;//评价图标
        WayBillDetailBean.DataBean.EvaluateBean evaluate = bean.getEvaluate();//评价

        //1原因大类，原因明细码(按位)
        int main_code = 1;
        int sub_code = 0;
        if(evaluate != null){
            main_code = Integer.parseInt(evaluate.getReason());
            sub_code = Integer.parseInt(evaluate.getSub_reason());
        }

        IndicatorEntity indicatorEntity = null;
        // Maps ratings 1, 2 and 3 to text, icon and row 0, 1 or 2 of SHIP_OWNER_EVALUATE. Any
        // other value keeps a null drawable, which clears the icon, and keeps the single empty
        // label.
        switch (main_code)
        {
            case 1:
                //好评
                {
                    evaluateStr = "满意";
                    drawable = getResources().getDrawable(R.drawable.good_selected);
                    indicatorEntity = new IndicatorEntity(0, null);
                    causeItems = IndicatorEntity.SHIP_OWNER_EVALUATE[0];
                }
                break;
            case 2:
                //中评
                {
                    evaluateStr = "一般";
                    drawable = getResources().getDrawable(R.drawable.normal_selected);
                    indicatorEntity = new IndicatorEntity(1, null);
                    causeItems = IndicatorEntity.SHIP_OWNER_EVALUATE[1];
                }
                break;
            case 3:
                //差评
                {
                    evaluateStr = "差评";
                    drawable = getResources().getDrawable(R.drawable.bad_selected);
                    indicatorEntity = new IndicatorEntity(2, null);
                    causeItems = IndicatorEntity.SHIP_OWNER_EVALUATE[2];
                }
                break;
            default:
                break;
        }
        this.mIvEvaluate.setImageDrawable(drawable);

        //显示完成状态已完成，隐藏两个按钮，设置评价文字
        this.mTvWaybillstatus.setText("已完成");
        this.mBtnConfirm.setVisibility(View.GONE);
        this.mBtnCancel.setVisibility(View.GONE);
        this.mTvEvaluate.setText(evaluateStr);

        //设置评价内容
        if (evaluate != null) {
            this.mTvEvaluatecontent.setText(evaluate.getReason_info());
        }
        this.mTvEvaluate.setTextColor(getResources().getColor(R.color.colorPrimary));

        //3判断原因
        if (evaluate == null) return;
        // For type 2, labels come from indicatorEntity.str, when it has them, instead of the fixed
        // row for this rating.
        int evaluate_main_reason = Integer.parseInt(evaluate.getType());
        if (evaluate_main_reason == 2 && indicatorEntity != null && indicatorEntity.str != null) {
            causeItems = indicatorEntity.str;
        }

        //4显示原因标签
        int flowLayoutItemPadding = DisplayUtils.dpToPx(this, 5.0F);
        // Each bit of sub_code selects one label by position: when bit i is set, causeItems[i] is
        // shown. For sub_code 5 (binary 101) with three labels, tags for indexes 0 and 2 are
        // added. Bits at or above len are never read.
        int len = causeItems.length;
        for (int i = 0; i < len; i++) {
            System.out.println(sub_code & i);
            if (((sub_code >> i) & 1) == 1) {
                String text = causeItems[i];
                TextView textView = new TextView(this);
                textView.setText(text);
                textView.setPadding(flowLayoutItemPadding, flowLayoutItemPadding, flowLayoutItemPadding, flowLayoutItemPadding);
                textView.setTextColor(Color.parseColor("#429ed6"));
                textView.setGravity(Gravity.CENTER);
                // setBackground exists only from API 16 (JELLY_BEAN), so on older devices the tags
                // get no background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.setBackground(getResources().getDrawable(R.drawable.flowlayout_text_bg_selector));
                }
                // Tags are appended to mFlEvaluate without clearing it first, so each call adds to
                // whatever tags are already there.
                this.mFlEvaluate.addView(textView);
            }
        }
        // Reached only when evaluate is non-null, so the evaluation row stays hidden for a
        // delivered waybill that has no rating.
        mRlEvaluate.setVisibility(View.VISIBLE);
    }

    //按取消码显示失效原因
    private void showCancelCode(int cancel_code) {
        // Cancel codes are single bits (1, 2, 4, 8, 32768). A combined or unknown value such as 3
        // matches no case and shows an empty cause.
        String causeStr = "";
        switch (cancel_code) {
            case 1:
                causeStr = "因天气或其他不可抗拒的原因";
                break;
            case 2:
                causeStr = "已有船东运输";
                break;
            case 4:
                causeStr = "看错了,点错了";
                break;
            case 8:
                causeStr = "时间有变,协商取消";
                break;
            case 32768:
                causeStr = "其他";
                break;
            default:
                break;
        }
        showInvalidated(causeStr);
    }

    //设置失效状态
    public void showInvalidated(String causeStr) {
        // Switches to the invalidated layout: it relabels the date, shows the cause row and hides
        // both action buttons. It is public, so a ready cause string can be passed in directly.
        this.mTvCarryTimeRight.setText("失效日期");
        this.mTvWaybillstatus.setText("已失效");
        this.mTvCancelcause.setText(causeStr);
        this.mRlCancelcause.setVisibility(View.VISIBLE);
        this.mBtnConfirm.setVisibility(View.GONE);
        this.mBtnCancel.setVisibility(View.GONE);
    }

    /***********
     *取消,确认点击事件
     ************/
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // Switches on the ID because both buttons share this handler; any other ID does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel://取消
                showCancelDialog(view);
                break;
            case R.id.btn_confirm://确认
                confirmWaybill(view);
                break;
        }
    }

    /***
     * 确认运单
     */
    private void confirmWaybill(View view) {
        // Only sends the request. This method changes no view itself.
        presenter.confirmWaybill(waybillId);
    }

    /****
     * 取消确认框
     */
    private void showCancelDialog(View view) {
        // The dialog reports the chosen reason through onConfirm, because this activity registers
        // itself as the listener.
        CancelWaybillDialog dialog = new CancelWaybillDialog(this);
        dialog.setOnConfirmClickListener(this);
        dialog.show();
    }

    //取消确认回调
    @Override
    public void onConfirm(int sub_reason) {
        // The sub_reason chosen in the dialog is passed straight through as the cancel reason for
        // this waybill.
        presenter.updateWaybillState(waybillId, sub_reason);
    }

    //取消运单
    public void onCancelled(int cancel_code) {
        // Shows the invalidated layout, notifies listeners to refresh and then closes. The updated
        // views are visible only until finish takes effect.
        showCancelCode(cancel_code);
        postRefreshEvent();
        finish();
    }

    /******
     * 填充返回数据
     ******/
    private void bindDetail(WayBillDetailBean.DataBean dataBean) {
        WayBillDetailBean.DataBean.GoodsBean goodBean = dataBean.getGoods();
        WayBillDetailBean.DataBean.ShipBean shipBean = dataBean.getShip();

        // goodsId is stored before the ship check, so the complaint screen gets it even when there
        // is no ship.
        this.goodsId = dataBean.getGoods_id();

        //1填充货物数据
        mTvStartplace.setText(goodBean.getStart_area_name());
        // The detail row is hidden when checkString returns true for the address, but its text is
        // still set either way.
        mLlStartplaceDetail.setVisibility(checkString(goodBean.getStart_addr()) ? View.GONE : View.VISIBLE);
        mTvStartplacedetail.setText(goodBean.getStart_addr());

        mTvEndplace.setText(goodBean.getEnd_area_name());
        mLlEndplaceDetail.setVisibility(checkString(goodBean.getEnd_addr()) ? View.GONE : View.VISIBLE);
        mTvEndplacedetail.setText(goodBean.getEnd_addr());

        mTvGoodsname.setText(goodBean.getGoods_name());

        //(4)货量
        String n = goodBean.getGoods_num();
        // "0", or a value for which checkString returns true, shows 随船装. Otherwise "500" with unit
        // 吨 gives 500吨. parseInt also drops leading zeros, so "050" gives 50吨.
        if ("0".equals(n) || checkString(n)) {
            mTvGoodsnum.setText("随船装");
        } else {
            mTvGoodsnum.setText(Integer.parseInt(n) + goodBean.getGoods_unit_name());
        }

        //(5)运费标准
        String f = goodBean.getTrans_price();
        String u = goodBean.getGoods_unit_name();
        // "0" shows 电议. Any other price is passed to FormatUtils.formatCentsToYuan and wrapped as
        // ¥, the formatted value, 元每 and the unit.
        if (!"0".equals(f)) {
            mTvFreight.setText("¥" + FormatUtils.formatCentsToYuan(f) + "元每" + u);
        } else {
            mTvFreight.setText("电议");
        }

        //(6)装货日期(加宽限期)
        String load_time = goodBean.getLoad_time();
        String load_period = goodBean.getLoad_period();
        // A non-zero load_period adds a grace suffix, e.g. period "3" gives the formatted date
        // followed by +3天.
        if (!"0".equals(load_period)) {
            mTvCarrydate.setText(FormatUtils.formatDay(load_time) + "+" + load_period + "天");
        } else {
            mTvCarrydate.setText(FormatUtils.formatDay(load_time));
        }

        //(7)运输备注
        String r = goodBean.getRemark();
        // A remark of "0" counts as no remark and leaves the field as it was.
        if (!"0".equals(r)) {
            mTvRemark.setText(r);
        }

        //2填充船承运信息
        if (shipBean == null) return;
        // Reached only when a ship is present. With no ship, shipId, the phone listener, the
        // badge, the ship fields and the empty-load fields all keep their earlier values.
        this.shipId = dataBean.getShip_id();
        //(1)联系人
        mTvContactname.setText(shipBean.getLink_man());

        //(2)实名
        int reallyFlag = shipBean.getLink_real();//1已认证
        // Only 1 counts as verified; any other value hides the badge.
        if (reallyFlag == 1) {
            mIvIdVerifyState.setVisibility(View.VISIBLE);
        } else {
            mIvIdVerifyState.setVisibility(View.GONE);
        }

        //(3)拨打电话
        this.linkTel = shipBean.getLink_tel();
        // The call icon gets a listener only for a non-blank number; otherwise this code attaches
        // nothing to it.
        if (!FormatUtils.isBlank(linkTel)) {
            mIvCallphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断货主用户个人|企业认证状态
                    UserInfoBean.DataBean userInfo = AppContext.getInstance().getUserInfo().getData();
                    // Calling requires the user's real-name flag or company flag to equal 2. If
                    // neither does, a VerifyIdentityDialog is constructed instead of dialing.
                    if (userInfo.getReal_name_flag() != 2 &&
                            userInfo.getCompany_flag() != 2) {
                        new VerifyIdentityDialog(WaybillDetailActivity.this);
                        return;
                    } else {
                        // CALL_PHONE is requested at tap time. dialPhone runs only after a grant;
                        // a denial shows a retry toast.
                        PermissionUtil.getInstance(WaybillDetailActivity.this)
                                .request(PermissionUtil.permission.CALL_PHONE)
                                .execute(new PermissionUtil.Result() {
                                    @Override
                                    public void onSuccess() {
                                        dialPhone();
                                    }

                                    @Override
                                    public void onFailed() {
                                        showToast("获取权限失败，请重试");
                                    }
                                });
                    }
                }
            });
        }

        //3填充船信息
        //(1)船名
        mTvShipname.setText(shipBean.getShip_name());
        //(2)吃水(厘米)
        String depth = shipBean.getModel_depth();
        // Depth is in centimetres and divided as a long, so "350" gives 3米 and "99" gives 0米; the
        // fractional metres are dropped.
        if (!"0".equals(depth)) {
            long d = Long.parseLong(depth);
            mTvDepth.setText(d / 100 + "米");
        } else {
            mTvDepth.setText("未设置");
        }
        //(3)吨位
        mTvTonnage.setText(dataBean.getShip().getTotal_ton() + "吨");

        //4填充空载信息
        //(1)位置
        mTvCarryplace.setText(dataBean.getNoload_area_name());
        //(2)日期(加宽限)
        String kongzai_time = FormatUtils.formatDay(shipBean.getNoload_time());
        String kongzai_period = dataBean.getNoload_period();
        // The empty-load period is appended whatever its value, so a period of "0" still shows
        // +0天, unlike the load date above.
        String kongzaiDate = kongzai_time + "+" + kongzai_period + "天";
        mTvKongzaidate.setText(kongzaiDate);


        //5驾驶舱位置
        int cockpitPosInt = dataBean.getShip().getCockpit_position();
        // cockpit_position indexes this array: 0 is not filled, 1 is front and 2 is rear.
        String cockpit[] = new String[]{"未填写", "前置", "后置"};
        mTvCockpit.setText(cockpit[cockpitPosInt]);

        //满载吃水
        int draught = dataBean.getShip().getLoad_draught();
        // A load draught of zero shows 未填写. Otherwise the integer is turned into a string,
        // formatted by formatCentsToYuan and followed by 米.
        if (draught == 0) {
            mTvLoadDraught.setText("未填写");
        } else {
            String tempStr = FormatUtils.formatCentsToYuan(draught + "");
            mTvLoadDraught.setText(tempStr + "米");
        }
    }

    private void dialPhone() {
        // Uses the linkTel stored by bindDetail, read at the moment permission is granted.
        new CallPhoneDialog(this, linkTel);
    }

    @Override
    protected String onClearHistory() {
        return "运单详情";
    }

    /**
     * 显示验证成功
     */
    public void showSubmitSuccess() {
        // The refresh is posted before EvaluateActivity starts with the same waybill ID. This
        // screen then finishes, so back does not return to it.
        postRefreshEvent();
        //验证成功跳转到评价界面
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("waybill_id", waybillId);
        startActivity(intent);
        finish();
    }

    //发刷新消息
    public void postRefreshEvent() {
        // Posts message type 22 to the default EventBus. Whichever subscribers are registered for
        // EventBusMsgEntity decide what to reload.
        EventBusMsgEntity e = new EventBusMsgEntity();
        e.setMsgType(22);
        EventBus.getDefault().post(e);
    }
}
