/*
 * Binds the quick-top-up screen's five views to the activity's fields and gives the commit button
 * only a click listener, with no field, that calls the activity's no-argument onViewClicked. Each
 * lookup throws when its id is missing from the layout; unbind nulls the five fields but leaves
 * the button's listener in place.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class BankCardFastPayActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.BankCardFastPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
        target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
        view = finder.findRequiredView(source, R.id.edt_identity_card_num, "field 'mEdtIdentityCardNum'");
        target.mEdtIdentityCardNum = finder.castView(view, R.id.edt_identity_card_num, "field 'mEdtIdentityCardNum'");
        view = finder.findRequiredView(source, R.id.ll_identity, "field 'mLlIdentity'");
        target.mLlIdentity = finder.castView(view, R.id.ll_identity, "field 'mLlIdentity'");
        view = finder.findRequiredView(source, R.id.edtBankCardNum, "field 'mEdtBankCardNum'");
        target.mEdtBankCardNum = finder.castView(view, R.id.edtBankCardNum, "field 'mEdtBankCardNum'");
        view = finder.findRequiredView(source, R.id.tv_bank_name_type, "field 'mTvBankNameType'");
        target.mTvBankNameType = finder.castView(view, R.id.tv_bank_name_type, "field 'mTvBankNameType'");
        // The description mentions only the method, because no field holds this button.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The target method takes no view, so the clicked view is dropped here.
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mEdtName = null;
        target.mEdtIdentityCardNum = null;
        target.mLlIdentity = null;
        target.mEdtBankCardNum = null;
        target.mTvBankNameType = null;
    }
}
