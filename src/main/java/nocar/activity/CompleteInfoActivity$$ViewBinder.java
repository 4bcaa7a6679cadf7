/*
 * Binds the invoice-info screen's views into a CompleteInfoActivity. bind looks up each view by ID
 * in source, casts it into the matching field on target, and attaches click listeners to the
 * trading-license image and the submit button. unbind later clears every field that bind set. Both
 * listeners call the same target.onViewClicked(View).
 */
package nocar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted text names the
    // field in that error. Each castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.etLtdName, "field 'mEtLtdName'");
    target.mEtLtdName = finder.castView(view, R.id.etLtdName, "field 'mEtLtdName'");
    view = finder.findRequiredView(source, R.id.etYourName, "field 'mEtYourName'");
    target.mEtYourName = finder.castView(view, R.id.etYourName, "field 'mEtYourName'");
    view = finder.findRequiredView(source, R.id.etTaxNumber, "field 'mEtTaxNumber'");
    target.mEtTaxNumber = finder.castView(view, R.id.etTaxNumber, "field 'mEtTaxNumber'");
    view = finder.findRequiredView(source, R.id.etBankName, "field 'mEtBankName'");
    target.mEtBankName = finder.castView(view, R.id.etBankName, "field 'mEtBankName'");
    view = finder.findRequiredView(source, R.id.etBankAccount, "field 'mEtBankAccount'");
    target.mEtBankAccount = finder.castView(view, R.id.etBankAccount, "field 'mEtBankAccount'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.etAddress, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.etInvoiceReceivePerson, "field 'mEtInvoiceReceivePerson'");
    target.mEtInvoiceReceivePerson = finder.castView(view, R.id.etInvoiceReceivePerson, "field 'mEtInvoiceReceivePerson'");
    view = finder.findRequiredView(source, R.id.etReceivePhone, "field 'mEtReceivePhone'");
    target.mEtReceivePhone = finder.castView(view, R.id.etReceivePhone, "field 'mEtReceivePhone'");
    // The description names both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.ivTradingLicense, "field 'mIvTradingLicense' and method 'onViewClicked'");
    target.mIvTradingLicense = finder.castView(view, R.id.ivTradingLicense, "field 'mIvTradingLicense'");
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view on so that
    // onViewClicked can switch on its ID, the same way the submit button below is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is set back to null here, so the target no longer holds these
    // views after unbinding.
    target.mEtLtdName = null;
    target.mEtYourName = null;
    target.mEtTaxNumber = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mEtAddress = null;
    target.mEtInvoiceReceivePerson = null;
    target.mEtReceivePhone = null;
    target.mIvTradingLicense = null;
    target.mTextView = null;
    target.mBtnSubmit = null;
  }
}
