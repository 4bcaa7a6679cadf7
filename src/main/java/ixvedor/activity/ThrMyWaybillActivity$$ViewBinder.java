/*
 * Binds the tab strip and view pager of ThrMyWaybillActivity to their fields and wires clicks on
 * the new-waybill button to onViewClicked. The button is not stored, so unbind clears only the two
 * view fields.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrMyWaybillActivity$$ViewBinder<T extends ThrMyWaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTlTab = finder.castView(finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'"), R.id.tl_tab, "field 'mTlTab'");
    target.mVpPager = finder.castView(finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'"), R.id.vp_pager, "field 'mVpPager'");
    // This lookup is required even though no field holds the view, because the click binding needs
    // it.
    view = finder.findRequiredView(source, R.id.btn_new, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTlTab = null;
    target.mVpPager = null;
  }
}
