/*
 * Wires the invoice-commit screen's views into its fields and routes two of them to one click
 * handler. bind looks up nine required views in source by resource id and casts each into the
 * matching target field. The receiver-selection row and the commit button each get a debouncing
 * listener that forwards to target.onViewClicked. unbind clears all nine fields so the activity no
 * longer holds its views. A missing id makes ButterKnife throw, naming the field in the
 * description string.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrApplyInvoiceCommitActivity$$ViewBinder<T extends ThrApplyInvoiceCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tips view is bound only as a field, with no listener.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    // Tapping the receiver row opens the receiver chooser through onViewClicked.
    view = finder.findRequiredView(source, R.id.kvv_select_invoice_receiver, "field 'mKvvSelectInvoiceReceiver' and method 'onViewClicked'");
    target.mKvvSelectInvoiceReceiver = finder.castView(view, R.id.kvv_select_invoice_receiver, "field 'mKvvSelectInvoiceReceiver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address, person and phone rows are display-only and are filled in when a receiver is
    // chosen.
    view = finder.findRequiredView(source, R.id.kvv_show_invoice_receive_address, "field 'mKvvShowInvoiceReceiveAddress'");
    target.mKvvShowInvoiceReceiveAddress = finder.castView(view, R.id.kvv_show_invoice_receive_address, "field 'mKvvShowInvoiceReceiveAddress'");
    view = finder.findRequiredView(source, R.id.kvv_show_invoice_receive_person, "field 'mKvvShowInvoiceReceivePerson'");
    target.mKvvShowInvoiceReceivePerson = finder.castView(view, R.id.kvv_show_invoice_receive_person, "field 'mKvvShowInvoiceReceivePerson'");
    view = finder.findRequiredView(source, R.id.kvv_show_invoice_receive_phone, "field 'mKvvShowInvoiceReceivePhone'");
    target.mKvvShowInvoiceReceivePhone = finder.castView(view, R.id.kvv_show_invoice_receive_phone, "field 'mKvvShowInvoiceReceivePhone'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.lv_tax_list, "field 'mLvTaxList'");
    target.mLvTaxList = finder.castView(view, R.id.lv_tax_list, "field 'mLvTaxList'");
    view = finder.findRequiredView(source, R.id.tvTaxSum, "field 'mTvTaxSum'");
    target.mTvTaxSum = finder.castView(view, R.id.tvTaxSum, "field 'mTvTaxSum'");
    // The commit button is the second of the two click targets; the debounce keeps a quick double
    // tap from submitting twice.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, in the same order.
    target.mTvTips = null;
    target.mKvvSelectInvoiceReceiver = null;
    target.mKvvShowInvoiceReceiveAddress = null;
    target.mKvvShowInvoiceReceivePerson = null;
    target.mKvvShowInvoiceReceivePhone = null;
    target.mTvPrice = null;
    target.mLvTaxList = null;
    target.mTvTaxSum = null;
    target.mBtnCommit = null;
  }
}
