/*
 * Binds the card-list screen's ListView and SwipeRefreshLayout to the activity's fields; each
 * lookup throws when the id is missing, and unbind nulls both fields again.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class BankCardActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.BankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_cardlist, "field 'mXlvCardlist'");
        target.mXlvCardlist = finder.castView(view, R.id.xlv_cardlist, "field 'mXlvCardlist'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'mSrlRefresh'");
        target.mSrlRefresh = finder.castView(view, R.id.srl_refresh, "field 'mSrlRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.mXlvCardlist = null;
        target.mSrlRefresh = null;
    }
}
