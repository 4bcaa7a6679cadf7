/*
 * Connects EditDialog's title, input, two buttons and divider fields to the views with matching
 * ids. Clicks on the two buttons go to the dialog's onClick. Every id is required, so a layout
 * that lacks one makes bind fail. The divider is stored as a plain View with no cast, and unbind
 * nulls all five fields.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class EditDialog$$ViewBinder<T extends net.talsatix.consignor.view.EditDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tvMsg, "field 'mTvMsg'");
    // Cancel and confirm share one debounced handler each, both calling onClick, which tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only so the dialog can hide it when one of the buttons is hidden.
    view = finder.findRequiredView(source, R.id.devide, "field 'mDevide'");
    target.mDevide = view;
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mDevide = null;
  }
}
