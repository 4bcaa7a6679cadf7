/*
 * Binds the add-bank-card screen's views to the activity's fields and sends clicks on the
 * verification-code text and the commit button to one shared onViewClicked handler. bind looks up
 * each id in the source with findRequiredView, which throws when the layout lacks that id, then
 * casts the view to the field's declared type. The two clickable views also get a
 * DebouncingOnClickListener, and both pass the clicked view on so the handler can switch on its
 * id. unbind nulls the same ten fields, so bind must run before any field is read.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * The type bound T keeps the target's package-visible fields reachable here; the target must be an
 * AddBankCardActivity or a subclass of it.
 */
public class AddBankCardActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until its field
        // and any listener are set.
        View view;
        view = finder.findRequiredView(source, R.id.ll_tips, "field 'mLlTips'");
        target.mLlTips = finder.castView(view, R.id.ll_tips, "field 'mLlTips'");
        view = finder.findRequiredView(source, R.id.edt_name, "field 'mEdtName'");
        target.mEdtName = finder.castView(view, R.id.edt_name, "field 'mEdtName'");
        view = finder.findRequiredView(source, R.id.edtBankCardNum, "field 'mEdtBankCardNum'");
        target.mEdtBankCardNum = finder.castView(view, R.id.edtBankCardNum, "field 'mEdtBankCardNum'");
        view = finder.findRequiredView(source, R.id.tv_bank_name_type, "field 'mTvBankNameType'");
        target.mTvBankNameType = finder.castView(view, R.id.tv_bank_name_type, "field 'mTvBankNameType'");
        view = finder.findRequiredView(source, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
        target.mEdtPhoneNum = finder.castView(view, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
        view = finder.findRequiredView(source, R.id.edt_verification_code, "field 'mEdtVerificationCode'");
        target.mEdtVerificationCode = finder.castView(view, R.id.edt_verification_code, "field 'mEdtVerificationCode'");
        // The description names both the field and the click method, so a missing-view error
        // points to both bindings.
        view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
        target.mTvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
        // Collapses rapid repeated taps into one call, so a double tap does not request two codes
        // or submit twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The clicked view is passed through because onViewClicked tells the code
                        // button from the commit button by getId().
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edtIdCardNum, "field 'mEdtIdCardNum'");
        target.mEdtIdCardNum = finder.castView(view, R.id.edtIdCardNum, "field 'mEdtIdCardNum'");
        view = finder.findRequiredView(source, R.id.ll_idcard, "field 'mLlIdcard'");
        target.mLlIdcard = finder.castView(view, R.id.ll_idcard, "field 'mLlIdcard'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the activity stops referencing its views; listeners
        // set on those views are left in place.
        target.mLlTips = null;
        target.mEdtName = null;
        target.mEdtBankCardNum = null;
        target.mTvBankNameType = null;
        target.mEdtPhoneNum = null;
        target.mEdtVerificationCode = null;
        target.mTvGetVerificationCode = null;
        target.mEdtIdCardNum = null;
        target.mLlIdcard = null;
        target.mBtnCommit = null;
    }
}
