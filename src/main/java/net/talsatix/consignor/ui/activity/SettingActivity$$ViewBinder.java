/*
 * Wires SettingActivity's views to its fields and click handler with ButterKnife. bind looks up
 * each id in source, stores three views into the target's fields, and sends clicks on the
 * version-check row, the exit button and the about-us row to target.onClick. unbind clears only
 * those three fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout lacking
    // any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.llVersionCheck, "field 'mLlVersionCheck' and method 'onClick'");
    target.mLlVersionCheck = finder.castView(view, R.id.llVersionCheck, "field 'mLlVersionCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.release_info, "field 'mReleaseInfo'");
    target.mReleaseInfo = finder.castView(view, R.id.release_info, "field 'mReleaseInfo'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The about-us row has no field, so it is looked up only to attach the listener, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLlVersionCheck = null;
    target.mReleaseInfo = null;
    target.mBtnExit = null;
  }
}
