/*
 * Shows an order page for either a package (p_type 100) or a top-up pack, built from intent
 * extras: iccid, package id, type, and display texts for price, description and tips. For packages
 * the user can pick a quantity from 1 to 10; submitting sends all four values to
 * WifiOrderPresenter. The presenter's result comes back through handleOrderResult, which picks a
 * recharge dialog or a direct-pay dialog, and onSelectionChanged shows the success dialog.
 * initViews reads payType and iccid, so onClearHistory must already have filled them.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.presenter.WifiOrderPresenter;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;

public class WifiOrderActivity extends BaseActivity {

    @Bind(R.id.tv_money) TextView mTvMoney;
    @Bind(R.id.tv_detail) TextView mTvDetail;
    @Bind(R.id.tv_tips) TextView mTvTips;
    @Bind(R.id.tv_wifi_detail_time) TextView mTvWifiDetailTime;
    @Bind(R.id.tv_iccid) TextView mTvIccid;
    @Bind(R.id.ll_num_container) LinearLayout mLlNumContainer;
    @Bind(R.id.kvv_select_num) KeyValueView mKvvSelectNum;

    /**
     * Built once in initPicker and reused each time the quantity selector is tapped.
     */
    private OptionsPickerView pickerView;
    private WifiOrderPresenter presenter;
    /**
     * Starts at 1 and changes only through the picker, so top-up orders, whose selector is hidden,
     * always send 1.
     */
    private int orderNum = 1;
    private String iccid;
    /**
     * Falls back to 0 when the intent has no p_id extra.
     */
    private int pkgId;
    /** 页面类型(100-套餐，其他-加油包) */
    private int payType;

    /**
     * Fills iccid, pkgId and payType from the intent and returns the page title, for example
     * p_type 100 gives the package title and any other value gives the top-up title.
     */
    @Override
    protected String onClearHistory() {
        iccid = getIntent().getStringExtra("iccid");
        pkgId = getIntent().getIntExtra("p_id", 0);
        payType = getIntent().getIntExtra("p_type", 0);
        return payType == 100 ? "订购套餐" : "订购加油包";
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wifi_order, null);
    }

    @Override
    protected void initViews() {
        // Only package orders show the quantity row, so only they can change orderNum.
        if (payType == 100) {
            mLlNumContainer.setVisibility(View.VISIBLE);
        } else {
            mLlNumContainer.setVisibility(View.GONE);
        }
        String desc = getIntent().getStringExtra("desc");
        String tips = getIntent().getStringExtra("tips");
        String money = getIntent().getStringExtra("money");
        // The tips resource follows the same rule as the title: 100 selects the package tips, and
        // anything else selects the top-up tips.
        String orderTips = payType == 100 ? getResources().getString(R.string.wifi_order_detail_tips) : getResources().getString(R.string.wifi_order_add_tips);

        mTvTips.setText(orderTips);
        mTvIccid.setText(FormatUtils.groupWithSpaces(iccid));
        mTvMoney.setText(money);
        mTvDetail.setText(desc);
        // The tips text goes through highlightNumbers first, and the result is parsed as HTML, so
        // any markup it contains is rendered rather than shown as text.
        mTvWifiDetailTime.setText(Html.fromHtml(FormatUtils.highlightNumbers(tips)));
        presenter = new WifiOrderPresenter(this);//初始化presenter
        initPicker();
    }

    /**
     * Builds ten CardBean entries whose text runs from "1" to "10" (index i holds i + 1), plus a
     * matching list of integers, and wires a picker with custom finish and cancel buttons.
     */
    private void initPicker() {
        final List<CardBean> cardItems = new ArrayList<>();
        final List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cardItems.add(i, new CardBean(i, String.valueOf(i + 1)));
            cards.add(i + 1);
        }

        pickerView = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = cardItems.get(options1).getPickerViewText();
                // The chosen index maps to text one higher, for example index 2 gives "3", which
                // becomes orderNum 3 and is also shown on the selector.
                orderNum = Integer.parseInt(content);
                mKvvSelectNum.setValueString(content);
            }
        })
                .setBackgroundColor(Color.WHITE)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);

                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The finish button hands the tap to the picker, which is what
                                // leads to onOptionsSelect; the cancel button only dismisses it,
                                // leaving orderNum unchanged.
                                pickerView.onFinishClick(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setLabels("", "", "")
                .setSelectedIndex(0)
                .build();

        pickerView.setPicker(cardItems, 1, cards);
    }

    /**
     * A single handler serves both bound views, and it dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_commit, R.id.kvv_select_num})  public void onViewClicked(View v) {
        switch (v.getId()) {
            //点提交
            case R.id.btn_commit:
                submitOrder();
                break;
            //选择数量
            case R.id.kvv_select_num:
                pickerView.show();
                break;
        }
    }

    /**
     * 提交订单信息
     */
    private void submitOrder() {
        // The loading indicator goes up before the request is handed to the presenter.
        DialogUtils.showLoading(this);
        // A LinkedHashMap keeps the parameters in the order they are put.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("iccid", iccid);
        params.put("pkg_id", String.valueOf(pkgId));
        params.put("order_num", String.valueOf(orderNum));
        params.put("p_type", String.valueOf(payType));
        presenter.createWifiOrder(params);
    }

    /**
     * 返回create order的结果
     * 根据需支付金额是否大于0分开处理
     */
    public void handleOrderResult(final WifiAddOrderBean.DataBean dataBean) {
        // Only a strictly positive pay_amount leads to the recharge path; zero or negative amounts
        // go to the direct-pay dialog.
        if (dataBean.pay_amount > 0) {
            showRechargeDialog(dataBean);
        } else {
            showConfirmPayDialog(dataBean);
        }
    }

    /**
     * 需要充值金额
     */
    private void showRechargeDialog(final WifiAddOrderBean.DataBean dataBean) {
        String wifiTips;
        wifiTips = dataBean.message;

        new SelectDialogBig(this, "支付提示", wifiTips, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {

            @Override
            public void onConfirm() {
                //充值跳转到充值页面,支付类型为wifi,带着相关数据
                Intent intent = new Intent(WifiOrderActivity.this, RechargeActivity.class);
                // RechargeActivity receives the order's total, the amount still to pay and the
                // order number, so it can complete this same order after topping up.
                intent.putExtra("money", dataBean.total_amount);
                intent.putExtra("pay_money", dataBean.pay_amount);
                intent.putExtra("order_no", dataBean.order_no);
                //trade type为1的时候 是wifi支付类型
                intent.putExtra("trade_type", 1);
                intent.putExtra("flag", true);
                startActivity(intent);
            }
        });

    }

    /**
     * 不需要充值金额，直接确认购买
     */
    private void showConfirmPayDialog(final WifiAddOrderBean.DataBean dataBean) {
        String wifiTips;
        wifiTips = dataBean.message;

        // Same message as the recharge dialog, but the confirm button shows loading and hands the
        // order number to the presenter instead of leaving the page.
        new SelectDialogBig(this, "支付提示", wifiTips, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {

            @Override
            public void onConfirm() {
                DialogUtils.showLoading(WifiOrderActivity.this);
                presenter.cancelWifiOrder(dataBean.order_no);
            }
        });
    }

    /**
     * 购买完成后弹窗，点了确定跳转到消费记录界面
     */
    public void onSelectionChanged() {
        // On confirm, the records page is opened with flag true, which tells it to open
        // WifiShowActivity when the user leaves it.
        new SelectDialog(this, "提示", "套餐订购成功", null, "确定", new SelectDialog.OnConfirmClickListener() {

            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(WifiOrderActivity.this, WifiRecordActivity.class);
                intent.putExtra("flag", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
