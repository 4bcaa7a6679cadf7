/*
 * Binds ComplainDialog's views to its fields and sends clicks on its clickable views to the
 * dialog's single onClick method. It uses ButterKnife's Finder to look up each id in the source.
 * bind must run before the dialog reads any field. findRequiredView fails if an id is missing from
 * the layout, and the quoted text names the field in that error. unbind nulls every field bind
 * assigned, so the dialog must not use those fields afterwards.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ComplainDialog$$ViewBinder<T extends net.talsatix.consignor.view.ComplainDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is looked up once and then used both for the field and for its listener.
    // castView checks that the view type fits the declared field.
    view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'mIvDismiss' and method 'onClick'");
    target.mIvDismiss = finder.castView(view, R.id.iv_dismiss, "field 'mIvDismiss'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on confirm does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six clickable views go to the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes are only bound as fields; their click handling is wired on the surrounding
    // row layouts that follow each one.
    view = finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'");
    target.mCheckboxForce = finder.castView(view, R.id.checkbox_force, "field 'mCheckboxForce'");
    // Tapping the row rather than the small box is what selects a reason in the dialog.
    view = finder.findRequiredView(source, R.id.rlCheckboxForce, "field 'mRlCheckboxForce' and method 'onClick'");
    target.mRlCheckboxForce = finder.castView(view, R.id.rlCheckboxForce, "field 'mRlCheckboxForce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxAlready, "field 'mCheckboxAlready'");
    target.mCheckboxAlready = finder.castView(view, R.id.checkboxAlready, "field 'mCheckboxAlready'");
    view = finder.findRequiredView(source, R.id.rlCheckboxAlready, "field 'mRlCheckboxAlready' and method 'onClick'");
    target.mRlCheckboxAlready = finder.castView(view, R.id.rlCheckboxAlready, "field 'mRlCheckboxAlready'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxClickWrong, "field 'mCheckboxClickWrong'");
    target.mCheckboxClickWrong = finder.castView(view, R.id.checkboxClickWrong, "field 'mCheckboxClickWrong'");
    view = finder.findRequiredView(source, R.id.rlCheckboxClickWrong, "field 'mRlCheckboxClickWrong' and method 'onClick'");
    target.mRlCheckboxClickWrong = finder.castView(view, R.id.rlCheckboxClickWrong, "field 'mRlCheckboxClickWrong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkboxChange, "field 'mCheckboxChange'");
    target.mCheckboxChange = finder.castView(view, R.id.checkboxChange, "field 'mCheckboxChange'");
    view = finder.findRequiredView(source, R.id.rlCheckboxChange, "field 'mRlCheckboxChange' and method 'onClick'");
    target.mRlCheckboxChange = finder.castView(view, R.id.rlCheckboxChange, "field 'mRlCheckboxChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the ten fields bind set. The click listeners stay attached to the views themselves.
    target.mIvDismiss = null;
    target.mBtnConfirm = null;
    target.mCheckboxForce = null;
    target.mRlCheckboxForce = null;
    target.mCheckboxAlready = null;
    target.mRlCheckboxAlready = null;
    target.mCheckboxClickWrong = null;
    target.mRlCheckboxClickWrong = null;
    target.mCheckboxChange = null;
    target.mRlCheckboxChange = null;
  }
}
