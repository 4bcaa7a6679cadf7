/*
 * Binds WifiAutoRenewActivity's views: bind looks up each view by id, casts it into the target's
 * package-visible field, and puts a debounced listener on the commit button that calls
 * onViewClicked. unbind clears the same six fields, so it should follow bind for the same target.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

/**
 * WifiAutoRenewActivity 绑定
 */
public class WifiAutoRenewActivity$$ViewBinder<T extends WifiAutoRenewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes binding fail when the layout lacks the id; the quoted field text
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.kvv_status, "field 'mKvvStatus'");
        target.mKvvStatus = finder.castView(view, R.id.kvv_status, "field 'mKvvStatus'");
        view = finder.findRequiredView(source, R.id.kvv_time, "field 'mKvvTime'");
        target.mKvvTime = finder.castView(view, R.id.kvv_time, "field 'mKvvTime'");
        view = finder.findRequiredView(source, R.id.kvv_username, "field 'mKvvUsername'");
        target.mKvvUsername = finder.castView(view, R.id.kvv_username, "field 'mKvvUsername'");
        view = finder.findRequiredView(source, R.id.kvv_pay_type, "field 'mKvvPayType'");
        target.mKvvPayType = finder.castView(view, R.id.kvv_pay_type, "field 'mKvvPayType'");
        view = finder.findRequiredView(source, R.id.kvv_detail, "field 'mKvvDetail'");
        target.mKvvDetail = finder.castView(view, R.id.kvv_detail, "field 'mKvvDetail'");

        // One lookup serves both the field and the click handler; DebouncingOnClickListener drops
        // a second tap that comes right after the first, so a double tap opens only one
        // confirmation dialog.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; the click listener stays attached to the button view
        // itself.
        target.mKvvStatus = null;
        target.mKvvTime = null;
        target.mKvvUsername = null;
        target.mKvvPayType = null;
        target.mKvvDetail = null;
        target.mBtnCommit = null;
    }
}
