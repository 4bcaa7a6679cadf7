/*
 * Gives the success screen's pay-tax and show-detail buttons debouncing click listeners, each
 * forwarding to onViewClicked. No fields are bound, so unbind has nothing to clear.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrApplyInvoiceSuccessActivity$$ViewBinder<T extends ThrApplyInvoiceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the layout lacks this id, bind fails with the quoted description.
    view = finder.findRequiredView(source, R.id.btn_pay_tax, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_apply_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
