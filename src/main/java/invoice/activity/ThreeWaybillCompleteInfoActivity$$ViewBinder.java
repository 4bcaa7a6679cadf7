/*
 * Connects the activity's layout to its fields. bind looks up each view id in the source, casts
 * the view to the field's type and stores it on the target. It also hooks the licence image,
 * submit button and bank type label to the target's onViewClicked through debounced click
 * listeners. unbind clears the same fifteen fields. Every lookup is required, so bind must run
 * after the layout exists on the source.
 */
package invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class ThreeWaybillCompleteInfoActivity$$ViewBinder<T extends ThreeWaybillCompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and it must still hold the found view when
    // setOnClickListener is called, because the listener goes on that view rather than on the cast
    // field.
    View view;
    // If the id is missing, findRequiredView fails and quotes the description text, which names
    // the field and any bound method, so a layout and field mismatch points straight at the entry.
    view = finder.findRequiredView(source, R.id.etLtdName, "field 'mEtLtdName'");
    target.mEtLtdName = finder.castView(view, R.id.etLtdName, "field 'mEtLtdName'");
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
    view = finder.findRequiredView(source, R.id.ivTradingLicense, "field 'mIvTradingLicense' and method 'onViewClicked'");
    target.mIvTradingLicense = finder.castView(view, R.id.ivTradingLicense, "field 'mIvTradingLicense'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
    // licence image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // The submit button gets the same debouncing, which keeps a fast double tap from enqueuing two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etInvoiceHead, "field 'mEtInvoiceHead'");
    target.mEtInvoiceHead = finder.castView(view, R.id.etInvoiceHead, "field 'mEtInvoiceHead'");
    view = finder.findRequiredView(source, R.id.etRegAddress, "field 'mEtRegAddress'");
    target.mEtRegAddress = finder.castView(view, R.id.etRegAddress, "field 'mEtRegAddress'");
    view = finder.findRequiredView(source, R.id.etRegPhoneNum, "field 'mEtRegPhoneNum'");
    target.mEtRegPhoneNum = finder.castView(view, R.id.etRegPhoneNum, "field 'mEtRegPhoneNum'");
    view = finder.findRequiredView(source, R.id.tvBankType, "field 'mTvBankType' and method 'onViewClicked'");
    target.mTvBankType = finder.castView(view, R.id.tvBankType, "field 'mTvBankType'");
    // All three clickable views share one target method, and onViewClicked picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status label is only assigned and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mEtLtdName = null;
    target.mEtTaxNumber = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mEtAddress = null;
    target.mEtInvoiceReceivePerson = null;
    target.mEtReceivePhone = null;
    target.mIvTradingLicense = null;
    target.mTextView = null;
    target.mBtnSubmit = null;
    target.mEtInvoiceHead = null;
    target.mEtRegAddress = null;
    target.mEtRegPhoneNum = null;
    target.mTvBankType = null;
    target.mTvStatus = null;
  }
}
