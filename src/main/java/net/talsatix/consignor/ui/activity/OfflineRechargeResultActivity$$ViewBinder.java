/*
 * Binds the five text views of the offline top-up result screen to the activity and wires the FAQ
 * text to onViewClicked. Every lookup is required, so each id must be in the inflated layout.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import net.talsatix.consignor.R;

public class OfflineRechargeResultActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.OfflineRechargeResultActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
        target.mTvBankAccountName = finder.castView(view, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
        view = finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'");
        target.mTvBankCardNum = finder.castView(view, R.id.tv_bank_card_num, "field 'mTvBankCardNum'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
        target.mTvBankName = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_FAQ, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                // The target method takes no argument, so the tapped view is dropped; the FAQ text
                // is the only clickable view here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The FAQ text has no field, so only the five text views are cleared.
        target.mTvTips = null;
        target.mTvBankAccountName = null;
        target.mTvBankCardNum = null;
        target.mTvBankName = null;
        target.mTvPhoneNum = null;
    }
}
