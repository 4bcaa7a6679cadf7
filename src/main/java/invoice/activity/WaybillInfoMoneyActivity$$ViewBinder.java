/*
 * Fills the activity's tab layout and view pager fields from the source by resource ID, failing
 * with the quoted field name if either view is missing; unbind sets both back to null.
 */
package invoice.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WaybillInfoMoneyActivity$$ViewBinder<T extends WaybillInfoMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
    target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTlTab = null;
    target.mVpPager = null;
  }
}
