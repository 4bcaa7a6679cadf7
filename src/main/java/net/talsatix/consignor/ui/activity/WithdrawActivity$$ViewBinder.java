/*
 * ButterKnife binder for WithdrawActivity. bind looks up each view in source by resource id
 * through the finder, casts it and assigns it to the activity's package-private fields. It also
 * attaches debounced click listeners to the code, withdraw and explain views, and all three
 * forward to onViewClicked, which switches on the view id. unbind nulls the nine view fields but
 * leaves the listeners on the views, so bind must run before any of those fields is read.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field in that error; castView does the same when the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'mIvBankLogo'");
    target.mIvBankLogo = (ImageView) finder.castView(view, R.id.iv_bank_logo, "field 'mIvBankLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = (TextView) finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = (View) finder.findRequiredView(source, R.id.edt_withdraw_money, "field 'mEdtWithdrawMoney'");
    target.mEdtWithdrawMoney = (ClearEditText) finder.castView(view, R.id.edt_withdraw_money, "field 'mEdtWithdrawMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_can_withdraw_money, "field 'mTvCanWithdrawMoney'");
    target.mTvCanWithdrawMoney = (TextView) finder.castView(view, R.id.tv_can_withdraw_money, "field 'mTvCanWithdrawMoney'");
    view = (View) finder.findRequiredView(source, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
    target.mEdtPhoneNum = (ClearEditText) finder.castView(view, R.id.edt_phoneNum, "field 'mEdtPhoneNum'");
    view = (View) finder.findRequiredView(source, R.id.edt_verification_code, "field 'mEdtVerificationCode'");
    target.mEdtVerificationCode = (ClearEditText) finder.castView(view, R.id.edt_verification_code, "field 'mEdtVerificationCode'");
    // This view is both stored in a field and given a listener, so its description names both.
    view = (View) finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = (TextView) finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
    // The listener holds target itself, so clicks still reach this activity instance after unbind
    // has nulled its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_withdraw_tips, "field 'mTvTips'");
    target.mTvTips = (TextView) finder.castView(view, R.id.tv_withdraw_tips, "field 'mTvTips'");
    // The withdraw button and the explain text have no field; they are looked up only so a
    // listener can be attached.
    view = (View) finder.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_withdraw_explain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvCardNum = null;
    target.mEdtWithdrawMoney = null;
    target.mTvCanWithdrawMoney = null;
    target.mEdtPhoneNum = null;
    target.mEdtVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mTvTips = null;
  }
}
