/*
 * Connects an ExitDialog to its views. bind looks up each required id in the source, casts it into
 * the target's field, and gives both buttons click listeners that forward to target.onClick.
 * unbind clears the four fields again.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ExitDialog$$ViewBinder<T extends net.talsatix.consignor.view.ExitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string, when an id is absent, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btnNegative, "field 'mBtnNegative' and method 'onClick'");
    target.mBtnNegative = finder.castView(view, R.id.btnNegative, "field 'mBtnNegative'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick, so a
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPositive, "field 'mBtnPositive' and method 'onClick'");
    target.mBtnPositive = finder.castView(view, R.id.btnPositive, "field 'mBtnPositive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
  }
}
