/*
 * Copies views from the inflated layout into the fields of an InsuranceResultActivity and hooks
 * its buttons up to onViewClicked. bind looks each id up with the finder, casts it to the field's
 * type and stores it. Four buttons get a debouncing click listener that forwards to the one shared
 * handler, which then tells them apart by id. unbind clears the same nine fields so the activity
 * stops holding its views.
 */
package galberex.insurance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InsuranceResultActivity$$ViewBinder<T extends InsuranceResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; each findRequiredView fails with its description
   * string if the id is missing from the layout, so a renamed id shows up at bind time rather than
   * as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpb_count_down, "field 'mCpbCountDown'");
    target.mCpbCountDown = finder.castView(view, R.id.cpb_count_down, "field 'mCpbCountDown'");
    view = finder.findRequiredView(source, R.id.ll_container_count_down, "field 'mLlContainerCountDown'");
    target.mLlContainerCountDown = finder.castView(view, R.id.ll_container_count_down, "field 'mLlContainerCountDown'");
    view = finder.findRequiredView(source, R.id.iv_insurance_result_icon, "field 'mIvInsuranceResultIcon'");
    target.mIvInsuranceResultIcon = finder.castView(view, R.id.iv_insurance_result_icon, "field 'mIvInsuranceResultIcon'");
    view = finder.findRequiredView(source, R.id.tv_insurance_result_tips, "field 'mTvInsuranceResultTips'");
    target.mTvInsuranceResultTips = finder.castView(view, R.id.tv_insurance_result_tips, "field 'mTvInsuranceResultTips'");
    view = finder.findRequiredView(source, R.id.ll_container_pass, "field 'mLlContainerPass'");
    target.mLlContainerPass = finder.castView(view, R.id.ll_container_pass, "field 'mLlContainerPass'");
    view = finder.findRequiredView(source, R.id.ll_container_no_result, "field 'mLlContainerNoResult'");
    target.mLlContainerNoResult = finder.castView(view, R.id.ll_container_no_result, "field 'mLlContainerNoResult'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    // This id is both a field and a click target, so the one view is stored and also given a
    // listener; DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_not_pass_edit, "field 'mBtnNotPassEdit' and method 'onViewClicked'");
    target.mBtnNotPassEdit = finder.castView(view, R.id.btn_not_pass_edit, "field 'mBtnNotPassEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_not_pass_show_record, "field 'mBtnNotPassShowRecord' and method 'onViewClicked'");
    target.mBtnNotPassShowRecord = finder.castView(view, R.id.btn_not_pass_show_record, "field 'mBtnNotPassShowRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two buttons only carry clicks and have no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_show_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no_result_show_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mCpbCountDown = null;
    target.mLlContainerCountDown = null;
    target.mIvInsuranceResultIcon = null;
    target.mTvInsuranceResultTips = null;
    target.mLlContainerPass = null;
    target.mLlContainerNoResult = null;
    target.mTvTips = null;
    target.mBtnNotPassEdit = null;
    target.mBtnNotPassShowRecord = null;
  }
}
