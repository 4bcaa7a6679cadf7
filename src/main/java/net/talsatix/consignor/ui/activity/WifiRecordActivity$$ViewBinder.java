/*
 * Finds the required nvp_records view, casts it into the target's mViewPager field, and clears
 * that field on unbind.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WifiRecordActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.WifiRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nvp_records, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.nvp_records, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
