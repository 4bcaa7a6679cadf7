/*
 * Binds the commit button and the container frame of ThrInvoiceHeadActivity to their fields by
 * resource id, sends commit clicks to onViewClicked, and clears both fields again in unbind.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrInvoiceHeadActivity$$ViewBinder<T extends ThrInvoiceHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick burst triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFlContainer = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    target.mBtnCommit = null;
    target.mFlContainer = null;
  }
}
