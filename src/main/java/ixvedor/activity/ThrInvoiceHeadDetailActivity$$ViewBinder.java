/*
 * Binds the eleven KeyValueView fields and the edit button of ThrInvoiceHeadDetailActivity to
 * views found in source by resource id, wires edit clicks to onViewClicked, and releases every
 * bound field in unbind. Each lookup is required, so a layout lacking one of these ids makes bind
 * fail with a message naming the field instead of leaving it null.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrInvoiceHeadDetailActivity$$ViewBinder<T extends ThrInvoiceHeadDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is in place, since every id is looked up in source. castView checks
   * each found view against the field's type and reports a mismatch under the given field
   * description.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each display field is found and cast in one expression, because only the button also needs
    // the raw view to attach its listener.
    target.mKvvShowOrganizationName = finder.castView(finder.findRequiredView(source, R.id.kvv_show_organization_name, "field 'mKvvShowOrganizationName'"), R.id.kvv_show_organization_name, "field 'mKvvShowOrganizationName'");
    target.mKvvShowTaxpayerIdCode = finder.castView(finder.findRequiredView(source, R.id.kvv_show_taxpayer_id_code, "field 'mKvvShowTaxpayerIdCode'"), R.id.kvv_show_taxpayer_id_code, "field 'mKvvShowTaxpayerIdCode'");
    target.mKvvShowOrganizationAddress = finder.castView(finder.findRequiredView(source, R.id.kvv_show_organization_address, "field 'mKvvShowOrganizationAddress'"), R.id.kvv_show_organization_address, "field 'mKvvShowOrganizationAddress'");
    target.mKvvShowPhone = finder.castView(finder.findRequiredView(source, R.id.kvv_show_phone, "field 'mKvvShowPhone'"), R.id.kvv_show_phone, "field 'mKvvShowPhone'");
    target.mKvvShowRegBank = finder.castView(finder.findRequiredView(source, R.id.kvv_show_reg_bank, "field 'mKvvShowRegBank'"), R.id.kvv_show_reg_bank, "field 'mKvvShowRegBank'");
    target.mKvvShowBankAccount = finder.castView(finder.findRequiredView(source, R.id.kvv_show_bank_account, "field 'mKvvShowBankAccount'"), R.id.kvv_show_bank_account, "field 'mKvvShowBankAccount'");
    target.mKvvShowPersonName = finder.castView(finder.findRequiredView(source, R.id.kvv_show_person_name, "field 'mKvvShowPersonName'"), R.id.kvv_show_person_name, "field 'mKvvShowPersonName'");
    target.mKvvShowPersonIdCard = finder.castView(finder.findRequiredView(source, R.id.kvv_show_person_id_card, "field 'mKvvShowPersonIdCard'"), R.id.kvv_show_person_id_card, "field 'mKvvShowPersonIdCard'");
    target.mKvvShowInvoiceReceiveAddress = finder.castView(finder.findRequiredView(source, R.id.kvv_show_invoice_receive_address, "field 'mKvvShowInvoiceReceiveAddress'"), R.id.kvv_show_invoice_receive_address, "field 'mKvvShowInvoiceReceiveAddress'");
    target.mKvvShowInvoiceReceivePerson = finder.castView(finder.findRequiredView(source, R.id.kvv_show_invoice_receive_person, "field 'mKvvShowInvoiceReceivePerson'"), R.id.kvv_show_invoice_receive_person, "field 'mKvvShowInvoiceReceivePerson'");
    target.mKvvShowInvoiceReceivePhone = finder.castView(finder.findRequiredView(source, R.id.kvv_show_invoice_receive_phone, "field 'mKvvShowInvoiceReceivePhone'"), R.id.kvv_show_invoice_receive_phone, "field 'mKvvShowInvoiceReceivePhone'");
    // The description names both the field and the method, so a missing btn_edit is reported as
    // breaking both bindings.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = finder.castView(view, R.id.btn_edit, "field 'mBtnEdit'");
    // Taps that arrive before the previous tap has been handled are dropped, so one burst opens
    // the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling the fields stops the activity from holding views after unbind; the click listener
   * stays on the button itself.
   */
  @Override public void unbind(T target) {
    target.mKvvShowOrganizationName = null;
    target.mKvvShowTaxpayerIdCode = null;
    target.mKvvShowOrganizationAddress = null;
    target.mKvvShowPhone = null;
    target.mKvvShowRegBank = null;
    target.mKvvShowBankAccount = null;
    target.mKvvShowPersonName = null;
    target.mKvvShowPersonIdCard = null;
    target.mKvvShowInvoiceReceiveAddress = null;
    target.mKvvShowInvoiceReceivePerson = null;
    target.mKvvShowInvoiceReceivePhone = null;
    target.mBtnEdit = null;
  }
}
