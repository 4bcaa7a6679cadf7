/*
 * Connects the fragment's layout views to its fields and sends clicks from seven views to the one
 * onViewClicked method. bind looks up each id in source, casts the view into the matching field
 * and, where needed, attaches a click listener. unbind later clears those fields. bind must run
 * before the fragment reads any of these fields. The description strings only appear in the error
 * thrown when a required id is missing from the layout.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThreeNoShipMyWaybillFragment$$ViewBinder<T extends invoice.fragment.ThreeNoShipMyWaybillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'");
    target.mCetSearch = finder.castView(view, R.id.cet_search, "field 'mCetSearch'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
    target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    view = finder.findRequiredView(source, R.id.fl_search_container, "field 'mFlSearchContainer'");
    target.mFlSearchContainer = finder.castView(view, R.id.fl_search_container, "field 'mFlSearchContainer'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    // The description names both the field and the method, so a missing view reports both uses of
    // the id.
    view = finder.findRequiredView(source, R.id.tv_btn_solve, "field 'mTvBtnSlove' and method 'onViewClicked'");
    target.mTvBtnSlove = finder.castView(view, R.id.tv_btn_solve, "field 'mTvBtnSlove'");
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled on the main thread, which keeps a double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCalender, "field 'mIvCalender' and method 'onViewClicked'");
    target.mIvCalender = finder.castView(view, R.id.ivCalender, "field 'mIvCalender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.clSearchContainer, "field 'mClSearchContainer'");
    target.mClSearchContainer = finder.castView(view, R.id.clSearchContainer, "field 'mClSearchContainer'");
    view = finder.findRequiredView(source, R.id.fl_Filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_Filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate' and method 'onViewClicked'");
    target.mKvvSelectStartDate = finder.castView(view, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_select_end_date, "field 'mKvvSelectEndDate' and method 'onViewClicked'");
    target.mKvvSelectEndDate = finder.castView(view, R.id.kvv_select_end_date, "field 'mKvvSelectEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    // btnClear, btnCommit and calenderCancel have no field on the fragment. They are only looked
    // up so a listener can be attached.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.calenderCancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls all twelve bound fields but leaves the click listeners on the views. Fragment code that
   * may run after this, such as hideDateFilter, has to check the fields for null.
   */
  @Override
  public void unbind(T target) {
    target.mCetSearch = null;
    target.mTlTab = null;
    target.mVpPager = null;
    target.mFlSearchContainer = null;
    target.mTvMessage = null;
    target.mTvBtnSlove = null;
    target.mIvCalender = null;
    target.mClSearchContainer = null;
    target.mFlFilter = null;
    target.mKvvSelectStartDate = null;
    target.mKvvSelectEndDate = null;
    target.mAppBarLayout = null;
  }
}
