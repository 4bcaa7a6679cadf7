/*
 * Connects NoCarMyWaybillFragment's four view fields to their layout views by id and sends clicks
 * on tv_btn_solve to its onViewClicked method. Every lookup is required, so bind must run on the
 * inflated layout. unbind later clears the four fields but leaves the click listener on the view.
 */
package nocar.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class NoCarMyWaybillFragment$$ViewBinder<T extends NoCarMyWaybillFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listener below captures target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
    target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
    target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    view = finder.findRequiredView(source, R.id.fl_search_container, "field 'mFlSearchContainer'");
    target.mFlSearchContainer = finder.castView(view, R.id.fl_search_container, "field 'mFlSearchContainer'");
    // The lookup here is for a method, not a field, so no view reference is stored on the fragment
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_btn_solve, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens
    // CompleteInfoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCetSearch = null;
    target.mTlTab = null;
    target.mVpPager = null;
    target.mFlSearchContainer = null;
  }
}
