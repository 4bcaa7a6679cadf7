/*
 * Wires CallPhoneDialog's layout views into its fields and click handling. bind looks up each id
 * in source, casts the view and stores it on the target, and routes taps on the cancel and call
 * views through debouncing listeners to target.onClick; unbind clears the three fields again.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, when the id is absent from
        // source, so a layout without phoneNum fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.phoneNum, "field 'mPhoneNum'");
        target.mPhoneNum = finder.castView(view, R.id.phoneNum, "field 'mPhoneNum'");
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCall, "field 'mTvCall' and method 'onClick'");
        target.mTvCall = finder.castView(view, R.id.tvCall, "field 'mTvCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPhoneNum = null;
        target.mTvCancel = null;
        target.mTvCall = null;
    }
}
