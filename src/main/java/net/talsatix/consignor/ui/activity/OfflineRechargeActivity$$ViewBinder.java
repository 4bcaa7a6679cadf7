/*
 * Binds the offline top-up screen's four views to activity fields and sends clicks on the phone
 * text, the agree button and the FAQ text to onViewClicked, along with the tapped view. Every
 * lookup is required, so a missing id fails at bind time with the quoted description.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import net.talsatix.consignor.R;

public class OfflineRechargeActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.OfflineRechargeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_phone_num, "field 'mEdtPhoneNum'");
        target.mEdtPhoneNum = finder.castView(view, R.id.edt_phone_num, "field 'mEdtPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'onViewClicked'");
        target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The agree button and the FAQ text are used only for clicks, so no field is set for them
        // and unbind has nothing to clear.
        view = finder.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_FAQ, "method 'onViewClicked'");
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
    public void unbind(T target) {
        // Clears the four stored fields; the click listeners stay on their views.
        target.mEdtPhoneNum = null;
        target.mTvTips = null;
        target.mTvName = null;
        target.mTvTel = null;
    }
}
