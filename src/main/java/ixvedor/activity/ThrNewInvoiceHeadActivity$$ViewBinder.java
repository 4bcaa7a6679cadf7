/*
 * Wires the invoice-head form's views into ThrNewInvoiceHeadActivity. bind finds each view in
 * source by id, casts it to its field's type and stores it on the target, then gives the commit
 * button a click listener that calls onViewClicked. unbind sets the same twelve fields back to
 * null, so the activity holds no view references afterwards. bind must run before any code reads
 * these fields. A missing id makes the lookup fail with a message that names the field.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrNewInvoiceHeadActivity$$ViewBinder<T extends ThrNewInvoiceHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so by the time the listener is attached it holds the
    // commit button's view.
    View view;
    // findRequiredView throws when the id is absent from source. The description string is only
    // used to name the field in that error.
    view = finder.findRequiredView(source, R.id.kvv_edit_organization_name, "field 'mKvvEditOrganizationName'");
    target.mKvvEditOrganizationName = finder.castView(view, R.id.kvv_edit_organization_name, "field 'mKvvEditOrganizationName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_taxpayer_id_code, "field 'mKvvEditTaxpayerIdCode'");
    target.mKvvEditTaxpayerIdCode = finder.castView(view, R.id.kvv_edit_taxpayer_id_code, "field 'mKvvEditTaxpayerIdCode'");
    view = finder.findRequiredView(source, R.id.kvv_edit_organization_address, "field 'mKvvEditOrganizationAddress'");
    target.mKvvEditOrganizationAddress = finder.castView(view, R.id.kvv_edit_organization_address, "field 'mKvvEditOrganizationAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_phone, "field 'mKvvEditPhone'");
    target.mKvvEditPhone = finder.castView(view, R.id.kvv_edit_phone, "field 'mKvvEditPhone'");
    view = finder.findRequiredView(source, R.id.kvv_edit_reg_bank, "field 'mKvvEditRegBank'");
    target.mKvvEditRegBank = finder.castView(view, R.id.kvv_edit_reg_bank, "field 'mKvvEditRegBank'");
    view = finder.findRequiredView(source, R.id.kvv_edit_bank_account, "field 'mKvvEditBankAccount'");
    target.mKvvEditBankAccount = finder.castView(view, R.id.kvv_edit_bank_account, "field 'mKvvEditBankAccount'");
    view = finder.findRequiredView(source, R.id.kvv_edit_person_name, "field 'mKvvEditPersonName'");
    target.mKvvEditPersonName = finder.castView(view, R.id.kvv_edit_person_name, "field 'mKvvEditPersonName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_person_id_card, "field 'mKvvEditPersonIdCard'");
    target.mKvvEditPersonIdCard = finder.castView(view, R.id.kvv_edit_person_id_card, "field 'mKvvEditPersonIdCard'");
    view = finder.findRequiredView(source, R.id.kvv_edit_invoice_receive_address, "field 'mKvvEditInvoiceReceiveAddress'");
    target.mKvvEditInvoiceReceiveAddress = finder.castView(view, R.id.kvv_edit_invoice_receive_address, "field 'mKvvEditInvoiceReceiveAddress'");
    view = finder.findRequiredView(source, R.id.kvv_edit_invoice_receive_person, "field 'mKvvEditInvoiceReceivePerson'");
    target.mKvvEditInvoiceReceivePerson = finder.castView(view, R.id.kvv_edit_invoice_receive_person, "field 'mKvvEditInvoiceReceivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_edit_invoice_receive_phone, "field 'mKvvEditInvoiceReceivePhone'");
    target.mKvvEditInvoiceReceivePhone = finder.castView(view, R.id.kvv_edit_invoice_receive_phone, "field 'mKvvEditInvoiceReceivePhone'");
    // The description names both the field and the handler method, because this one view feeds
    // both and a failed lookup breaks both.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on commit does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in the signature so this anonymous listener can capture it and
        // call back into the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released once the activity is torn down. A field
    // read after unbind will see null.
    target.mKvvEditOrganizationName = null;
    target.mKvvEditTaxpayerIdCode = null;
    target.mKvvEditOrganizationAddress = null;
    target.mKvvEditPhone = null;
    target.mKvvEditRegBank = null;
    target.mKvvEditBankAccount = null;
    target.mKvvEditPersonName = null;
    target.mKvvEditPersonIdCard = null;
    target.mKvvEditInvoiceReceiveAddress = null;
    target.mKvvEditInvoiceReceivePerson = null;
    target.mKvvEditInvoiceReceivePhone = null;
    target.mBtnCommit = null;
  }
}
