/*
 * Binds CameraAccreditAddDialog's phone field, day group and tips text into its fields, and
 * attaches debounced click listeners to the cancel icon and commit button that call
 * target.onViewClicked.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CameraAccreditAddDialog$$ViewBinder<T extends CameraAccreditAddDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
        target.mEdtPhoneNum = finder.castView(view, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
        view = finder.findRequiredView(source, R.id.rg_days, "field 'mRgDays'");
        target.mRgDays = finder.castView(view, R.id.rg_days, "field 'mRgDays'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        // The cancel icon and commit button are looked up only to attach listeners. No field holds
        // them, so unbind has nothing to clear for them, and their listeners stay attached.
        view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEdtPhoneNum = null;
        target.mRgDays = null;
        target.mTvTips = null;
    }
}
