/*
 * Connects the evaluation screen's layout to an EvaluateActivity instance. bind looks up twelve
 * views by id in source, casts each one to its field's type and stores it on the target. It also
 * sends the confirm button's clicks to the target's onClick. unbind clears the same twelve fields.
 * bind has to run after the layout exists in source, because every lookup is required.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.FlowLayout;

public class EvaluateActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The quoted description names the field in ButterKnife's error when the id is missing from
    // the layout. A renamed or deleted id therefore fails here at bind time instead of showing up
    // later as a null field.
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowlayout'");
    target.mFlowlayout = finder.castView(view, R.id.flowlayout, "field 'mFlowlayout'");
    view = finder.findRequiredView(source, R.id.iv_indicator0, "field 'mIvIndicator0'");
    target.mIvIndicator0 = finder.castView(view, R.id.iv_indicator0, "field 'mIvIndicator0'");
    view = finder.findRequiredView(source, R.id.iv_indicator1, "field 'mIvIndicator1'");
    target.mIvIndicator1 = finder.castView(view, R.id.iv_indicator1, "field 'mIvIndicator1'");
    view = finder.findRequiredView(source, R.id.iv_indicator2, "field 'mIvIndicator2'");
    target.mIvIndicator2 = finder.castView(view, R.id.iv_indicator2, "field 'mIvIndicator2'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
    target.mLlLine = finder.castView(view, R.id.ll_line, "field 'mLlLine'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = finder.castView(view, R.id.radiogroup, "field 'mRadiogroup'");
    view = finder.findRequiredView(source, R.id.edt_compaintcontent, "field 'mEdtCompaintcontent'");
    target.mEdtCompaintcontent = finder.castView(view, R.id.edt_compaintcontent, "field 'mEdtCompaintcontent'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.radiobtn_good, "field 'mRadiobtnGood'");
    target.mRadiobtnGood = finder.castView(view, R.id.radiobtn_good, "field 'mRadiobtnGood'");
    view = finder.findRequiredView(source, R.id.radiobtn_normal, "field 'mRadiobtnNormal'");
    target.mRadiobtnNormal = finder.castView(view, R.id.radiobtn_normal, "field 'mRadiobtnNormal'");
    view = finder.findRequiredView(source, R.id.radiobtn_bad, "field 'mRadiobtnBad'");
    target.mRadiobtnBad = finder.castView(view, R.id.radiobtn_bad, "field 'mRadiobtnBad'");
    // This description also names onClick, because the same view carries both the field binding
    // and the click binding.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, so after this the activity holds no view references and any
    // later use of them sees null.
    target.mFlowlayout = null;
    target.mIvIndicator0 = null;
    target.mIvIndicator1 = null;
    target.mIvIndicator2 = null;
    target.mLlLine = null;
    target.mRadiogroup = null;
    target.mEdtCompaintcontent = null;
    target.mTvTag = null;
    target.mRadiobtnGood = null;
    target.mRadiobtnNormal = null;
    target.mRadiobtnBad = null;
    target.mBtnConfirm = null;
  }
}
