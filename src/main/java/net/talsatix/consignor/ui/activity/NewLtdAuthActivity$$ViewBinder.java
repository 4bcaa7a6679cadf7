/*
 * Wires the company-authentication screen's views into NewLtdAuthActivity's fields and routes two
 * of them to its click handler. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. The license image and the submit button also get click listeners.
 * unbind only clears the field references again.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

/**
 * T is bounded by NewLtdAuthActivity, so the binder can assign the activity's package-visible
 * fields directly.
 */
public class NewLtdAuthActivity$$ViewBinder<T extends NewLtdAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.ivDentity, "field 'mIvDentity'");
    target.mIvDentity = finder.castView(view, R.id.ivDentity, "field 'mIvDentity'");
    view = finder.findRequiredView(source, R.id.etLtdName, "field 'mEtLtdName'");
    target.mEtLtdName = finder.castView(view, R.id.etLtdName, "field 'mEtLtdName'");
    view = finder.findRequiredView(source, R.id.llLtdName, "field 'mLlLtdName'");
    target.mLlLtdName = finder.castView(view, R.id.llLtdName, "field 'mLlLtdName'");
    view = finder.findRequiredView(source, R.id.etContactName, "field 'mEtContactName'");
    target.mEtContactName = finder.castView(view, R.id.etContactName, "field 'mEtContactName'");
    view = finder.findRequiredView(source, R.id.llContactName, "field 'mLlContactName'");
    target.mLlContactName = finder.castView(view, R.id.llContactName, "field 'mLlContactName'");
    view = finder.findRequiredView(source, R.id.etCallCode, "field 'mEtCallCode'");
    target.mEtCallCode = finder.castView(view, R.id.etCallCode, "field 'mEtCallCode'");
    view = finder.findRequiredView(source, R.id.llCallCode, "field 'mLlCallCode'");
    target.mLlCallCode = finder.castView(view, R.id.llCallCode, "field 'mLlCallCode'");
    // The description names both the field and the onClick method, so a lookup failure here also
    // points at the click binding.
    view = finder.findRequiredView(source, R.id.ivTradingLicense, "field 'mIvTradingLicense' and method 'onClick'");
    target.mIvTradingLicense = finder.castView(view, R.id.ivTradingLicense, "field 'mIvTradingLicense'");
    // The debouncing listener suppresses rapid repeat taps. Both clickable views share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llTradingLicense, "field 'mLlTradingLicense'");
    target.mLlTradingLicense = finder.castView(view, R.id.llTradingLicense, "field 'mLlTradingLicense'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared. The click listeners set in bind stay attached to the views.
    target.mIvDentity = null;
    target.mEtLtdName = null;
    target.mLlLtdName = null;
    target.mEtContactName = null;
    target.mLlContactName = null;
    target.mEtCallCode = null;
    target.mLlCallCode = null;
    target.mIvTradingLicense = null;
    target.mLlTradingLicense = null;
    target.mTextView = null;
    target.mBtnSubmit = null;
  }
}
