/*
 * Stores the wallet screen's balance text and its pull-to-refresh layout in the activity's fields.
 * It also sends clicks on the recharge, withdraw, bank card and transaction record buttons to the
 * activity's onViewClicked. Those four buttons are looked up only to attach listeners and are not
 * kept in fields, so unbind has just the two stored views to clear.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

public class MyWalletActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.MyWalletActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, net.talsatix.consignor.R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.srl_refresh, "field 'mSrlRefresh'");
        target.mSrlRefresh = finder.castView(view, net.talsatix.consignor.R.id.srl_refresh, "field 'mSrlRefresh'");
        // The description names only the method because this view has no field. If the view is
        // missing from the layout, the required lookup throws with this text.
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rl_btn_recharge, "method 'onViewClicked'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap does not open the next screen twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.rl_btn_withdraw, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.ll_btn_withdraw_bank_card, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, net.talsatix.consignor.R.id.ll_btn_transaction_record, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(
            T target
    ) {
        // Clearing the fields lets the views be released together with the layout. The click
        // listeners stay attached to the views.
        target.mTvMoney = null;
        target.mSrlRefresh = null;
    }
}
