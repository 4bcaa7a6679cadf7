/*
 * Connects the login screen's layout views to the activity's fields and sends their clicks back to
 * the activity. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. Three of them, the get-code text, the notice text and the login button, also get
 * a click listener that forwards to the target's onClick. unbind clears the same ten fields so the
 * activity no longer holds the views after it is torn down.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import net.talsatix.consignor.R;

public class NoteLoginActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.NoteLoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the inflated layout, so every id listed here
        // must exist there; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.etPhoneNum, "field 'mEtPhoneNum'");
        target.mEtPhoneNum = finder.castView(view, R.id.etPhoneNum, "field 'mEtPhoneNum'");
        view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'mEtVerifyCode'");
        target.mEtVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'mEtVerifyCode'");
        view = finder.findRequiredView(source, R.id.ivLargeBg, "field 'mIvLargeBg'");
        target.mIvLargeBg = finder.castView(view, R.id.ivLargeBg, "field 'mIvLargeBg'");
        view = finder.findRequiredView(source, R.id.ivHeaderIcon, "field 'mIvHeaderIcon'");
        target.mIvHeaderIcon = finder.castView(view, R.id.ivHeaderIcon, "field 'mIvHeaderIcon'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.llLogoIcon, "field 'mLlLogoIcon'");
        target.mLlLogoIcon = finder.castView(view, R.id.llLogoIcon, "field 'mLlLogoIcon'");
        view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'mTvGetVerifyCode' and method 'onClick'");
        target.mTvGetVerifyCode = finder.castView(view, R.id.tvGetVerifyCode, "field 'mTvGetVerifyCode'");
        // The debouncing listener drops rapid repeat taps, so a double tap on get-code or login
        // reaches onClick once; each listener passes the tapped view so onClick can switch on its
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
        target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btnLogin, "field 'mBtnLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
              android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llLoginFragment, "field 'mLlLoginFragment'");
        target.mLlLoginFragment = finder.castView(view, R.id.llLoginFragment, "field 'mLlLoginFragment'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on their views.
        target.mEtPhoneNum = null;
        target.mEtVerifyCode = null;
        target.mIvLargeBg = null;
        target.mIvHeaderIcon = null;
        target.mImageView = null;
        target.mLlLogoIcon = null;
        target.mTvGetVerifyCode = null;
        target.mTvNotice = null;
        target.mBtnLogin = null;
        target.mLlLoginFragment = null;
    }
}
