/*
 * Binds NoShipMyWaybillActivity's search box, tab bar, pager and search container by id from the
 * given source, and unbind sets the same four fields back to null. A missing id makes
 * findRequiredView fail and name the field in its message, and castView gives each view the
 * field's declared type.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoShipMyWaybillActivity$$ViewBinder<T extends NoShipMyWaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
    target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
    target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    view = finder.findRequiredView(source, R.id.fl_search_container, "field 'mFlSearchContainer'");
    target.mFlSearchContainer = finder.castView(view, R.id.fl_search_container, "field 'mFlSearchContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mCetSearch = null;
    target.mTlTab = null;
    target.mVpPager = null;
    target.mFlSearchContainer = null;
  }
}
