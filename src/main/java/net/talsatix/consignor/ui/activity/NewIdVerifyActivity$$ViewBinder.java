/*
 * Binds the company and personal rows of a NewIdVerifyActivity to its fields and sends clicks on
 * either row to its onClick. unbind clears both fields again.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class NewIdVerifyActivity$$ViewBinder<T extends NewIdVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llLtd, "field 'mLlLtd' and method 'onClick'");
    target.mLlLtd = finder.castView(view, R.id.llLtd, "field 'mLlLtd'");
    // The debouncing listener ignores further clicks until the current one has been dispatched. A
    // quick double tap therefore starts one auth screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llPerson, "field 'mLlPerson' and method 'onClick'");
    target.mLlPerson = finder.castView(view, R.id.llPerson, "field 'mLlPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mLlLtd = null;
    target.mLlPerson = null;
  }
}
