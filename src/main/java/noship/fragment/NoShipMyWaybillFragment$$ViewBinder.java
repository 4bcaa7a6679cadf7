/*
 * Connects a NoShipMyWaybillFragment to its inflated layout through Butter Knife. bind looks up
 * twelve views by resource id and assigns them to the fragment's package-visible fields. It also
 * wires seven views, three of which have no field, to the single onViewClicked handler, which
 * tells them apart by id. unbind clears the same twelve fields, so the fragment must not touch
 * them afterwards.
 */
package noship.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class NoShipMyWaybillFragment$$ViewBinder<T extends NoShipMyWaybillFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the description string when the id is absent from
   * source, so every view listed here must exist in the layout. castView then casts to the field's
   * declared type and fails the same way on a mismatch. The local view is reused for each lookup,
   * so each listener must be set before the next assignment.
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
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    // The description names both the field and the handler, so a missing view reports both uses in
    // its error.
    view = finder.findRequiredView(source, R.id.tv_btn_solve, "field 'mTvBtnSolve' and method 'onViewClicked'");
    target.mTvBtnSolve = finder.castView(view, R.id.tv_btn_solve, "field 'mTvBtnSolve'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still waiting to re-enable, so a double tap runs onViewClicked once. The listener
    // captures the final target and passes the clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCalender, "field 'mIvCalender' and method 'onViewClicked'");
    target.mIvCalender = finder.castView(view, R.id.ivCalender, "field 'mIvCalender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clSearchContainer, "field 'mClSearchContainer'");
    target.mClSearchContainer = finder.castView(view, R.id.clSearchContainer, "field 'mClSearchContainer'");
    view = finder.findRequiredView(source, R.id.fl_Filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_Filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate' and method 'onViewClicked'");
    target.mKvvSelectStartDate = finder.castView(view, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_select_end_date, "field 'mKvvSelectEndDate' and method 'onViewClicked'");
    target.mKvvSelectEndDate = finder.castView(view, R.id.kvv_select_end_date, "field 'mKvvSelectEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
    // btnClear, btnCommit and calenderCancel get only a listener, but they are still required, so
    // removing them from the layout makes binding fail.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.calenderCancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners installed by bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCetSearch = null;
    target.mTlTab = null;
    target.mVpPager = null;
    target.mFlSearchContainer = null;
    target.mTvMessage = null;
    target.mTvBtnSolve = null;
    target.mIvCalender = null;
    target.mClSearchContainer = null;
    target.mFlFilter = null;
    target.mKvvSelectStartDate = null;
    target.mKvvSelectEndDate = null;
    target.mAppBarLayout = null;
  }
}
