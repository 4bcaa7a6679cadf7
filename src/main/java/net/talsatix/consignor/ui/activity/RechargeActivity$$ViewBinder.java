/*
 * Connects the recharge screen's layout views to a RechargeActivity and routes their clicks. bind
 * runs once per inflated layout: it looks up each view by id, stores it in the target's matching
 * field and, for the clickable ids, sends clicks to the single onViewClicked handler. unbind
 * releases those field references afterwards. The activity shares nothing with this class except
 * the fields it fills and the handler it calls.
 */
package net.talsatix.consignor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class RechargeActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched with findRequiredView, which fails at bind time if the id is absent
     * from the layout. castView then converts it to the field's declared type, so a layout whose
     * view type does not match the field fails here rather than later in the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text passed with each lookup names only the field or method that needs the
        // view. It is used only to describe a failed lookup or cast.
        view = finder.findRequiredView(source, R.id.edt_recharge_money, "field 'mEdtRechargeMoney'");
        target.mEdtRechargeMoney = finder.castView(view, R.id.edt_recharge_money, "field 'mEdtRechargeMoney'");
        view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'mTvSumMoney'");
        target.mTvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'mTvSumMoney'");
        // When a view backs both a field and a click handler, the description names both, because
        // a missing view breaks both bindings.
        view = finder.findRequiredView(source, R.id.rb_wechat_pay, "field 'mRbWechatPay' and method 'onViewClicked'");
        target.mRbWechatPay = finder.castView(view, R.id.rb_wechat_pay, "field 'mRbWechatPay'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap calls onViewClicked at most once per frame. The activity
        // tells the views apart by id in its switch.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay' and method 'onViewClicked'");
        target.mRbAlipay = finder.castView(view, R.id.rb_alipay, "field 'mRbAlipay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_bank_card_pay, "field 'mRbBankCardPay' and method 'onViewClicked'");
        target.mRbBankCardPay = finder.castView(view, R.id.rb_bank_card_pay, "field 'mRbBankCardPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This image and the text views around it are only stored as fields and get no click
        // listener.
        view = finder.findRequiredView(source, R.id.iv_fastpay, "field 'mIvFastpay'");
        target.mIvFastpay = finder.castView(view, R.id.iv_fastpay, "field 'mIvFastpay'");
        view = finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'");
        target.mTvBankCardNum = finder.castView(view, R.id.tv_bank_card_num, "field 'mTvBankCardNum'");
        view = finder.findRequiredView(source, R.id.ll_wechat_pay, "field 'mLlWechatPay' and method 'onViewClicked'");
        target.mLlWechatPay = finder.castView(view, R.id.ll_wechat_pay, "field 'mLlWechatPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
        target.mLlAlipay = finder.castView(view, R.id.ll_alipay, "field 'mLlAlipay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bank_card_pay, "field 'mLlBankCardPay' and method 'onViewClicked'");
        target.mLlBankCardPay = finder.castView(view, R.id.ll_bank_card_pay, "field 'mLlBankCardPay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_big_recharge, "field 'mTvBigRecharge' and method 'onViewClicked'");
        target.mTvBigRecharge = finder.castView(view, R.id.tv_big_recharge, "field 'mTvBigRecharge'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recharge_type, "field 'mLlRechargeType'");
        target.mLlRechargeType = finder.castView(view, R.id.ll_recharge_type, "field 'mLlRechargeType'");
        view = finder.findRequiredView(source, R.id.lv_bank_list, "field 'mLvBankList'");
        target.mLvBankList = finder.castView(view, R.id.lv_bank_list, "field 'mLvBankList'");
        view = finder.findRequiredView(source, R.id.ll_recharge_bank, "field 'mLlRechargeBank'");
        target.mLlRechargeBank = finder.castView(view, R.id.ll_recharge_bank, "field 'mLlRechargeBank'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
        target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is looked up only to attach a listener, so the target has no field for it and
        // unbind has nothing to clear.
        view = finder.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, 16 in all, so that no view is reached through the
     * target after unbind. Listeners set on the views are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.mEdtRechargeMoney = null;
        target.mTvSumMoney = null;
        target.mRbWechatPay = null;
        target.mRbAlipay = null;
        target.mRbBankCardPay = null;
        target.mIvFastpay = null;
        target.mTvBankCardNum = null;
        target.mLlWechatPay = null;
        target.mLlAlipay = null;
        target.mLlBankCardPay = null;
        target.mTvBigRecharge = null;
        target.mLlRechargeType = null;
        target.mLvBankList = null;
        target.mLlRechargeBank = null;
        target.mTvTips = null;
        target.mBtnRecharge = null;
    }
}
