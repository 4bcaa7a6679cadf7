/*
 * Binds NoShipWaybillDetailActivity's tab bar and pager by id from the given source, failing
 * through findRequiredView if either id is missing, and unbind clears both fields.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoShipWaybillDetailActivity$$ViewBinder<T extends NoShipWaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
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
