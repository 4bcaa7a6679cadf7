/*
 * Wires ComplaintActivity to its layout. bind finds thirteen required views by id and casts each
 * into the field named in its description string. Five of them, the confirm button and the four
 * reason rows, send clicks to the single onClick(View) handler, and the clicked view is passed
 * through so the activity can switch on its id. The four checkboxes, the two edit fields, the
 * counter label and the outer layout are bound without listeners. unbind sets all thirteen fields
 * back to null, while the listeners stay attached to the views.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ComplaintActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.ComplaintActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails, quoting its description string, if the layout lacks that
    // id. Every id listed here must therefore exist in activity_complaint.
    view = finder.findRequiredView(source, R.id.checkbox_appendmoney, "field 'mCheckboxAppendmoney'");
    target.mCheckboxAppendmoney = finder.castView(view, R.id.checkbox_appendmoney, "field 'mCheckboxAppendmoney'");
    view = finder.findRequiredView(source, R.id.checkbox_carrylittle, "field 'mCheckboxCarrylittle'");
    target.mCheckboxCarrylittle = finder.castView(view, R.id.checkbox_carrylittle, "field 'mCheckboxCarrylittle'");
    view = finder.findRequiredView(source, R.id.checkbox_other, "field 'mCheckboxOther'");
    target.mCheckboxOther = finder.castView(view, R.id.checkbox_other, "field 'mCheckboxOther'");
    view = finder.findRequiredView(source, R.id.edt_complaintcontent, "field 'mEdtComplaintcontent'");
    target.mEdtComplaintcontent = finder.castView(view, R.id.edt_complaintcontent, "field 'mEdtComplaintcontent'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.edt_freight, "field 'mEdtFreight'");
    target.mEdtFreight = finder.castView(view, R.id.edt_freight, "field 'mEdtFreight'");
    // The confirm button is a RelativeLayout, not a Button. It still receives the shared onClick
    // with itself as p0.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llcomplaint, "field 'mLlcomplaint'");
    target.mLlcomplaint = finder.castView(view, R.id.llcomplaint, "field 'mLlcomplaint'");
    view = finder.findRequiredView(source, R.id.checkbox_notcome, "field 'mCheckboxNotcome'");
    target.mCheckboxNotcome = finder.castView(view, R.id.checkbox_notcome, "field 'mCheckboxNotcome'");
    // The id rlCheckboxForce is bound to the field mRlCheckboxNotCome. The activity's switch
    // matches on the id, not on the field name.
    view = finder.findRequiredView(source, R.id.rlCheckboxForce, "field 'mRlCheckboxNotCome' and method 'onClick'");
    target.mRlCheckboxNotCome = finder.castView(view, R.id.rlCheckboxForce, "field 'mRlCheckboxNotCome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining reason rows repeat the same pattern: bind the field, then send debounced
    // clicks to onClick with the tapped view.
    view = finder.findRequiredView(source, R.id.rlCheckboxAppendMonty, "field 'mRlCheckboxAppendMonty' and method 'onClick'");
    target.mRlCheckboxAppendMonty = finder.castView(view, R.id.rlCheckboxAppendMonty, "field 'mRlCheckboxAppendMonty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCarryLittle, "field 'mRlCarryLittle' and method 'onClick'");
    target.mRlCarryLittle = finder.castView(view, R.id.rlCarryLittle, "field 'mRlCarryLittle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCheckboxOther, "field 'mRlCheckboxOther' and method 'onClick'");
    target.mRlCheckboxOther = finder.castView(view, R.id.rlCheckboxOther, "field 'mRlCheckboxOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mCheckboxAppendmoney = null;
    target.mCheckboxCarrylittle = null;
    target.mCheckboxOther = null;
    target.mEdtComplaintcontent = null;
    target.mTvTag = null;
    target.mEdtFreight = null;
    target.mBtnConfirm = null;
    target.mLlcomplaint = null;
    target.mCheckboxNotcome = null;
    target.mRlCheckboxNotCome = null;
    target.mRlCheckboxAppendMonty = null;
    target.mRlCarryLittle = null;
    target.mRlCheckboxOther = null;
  }
}
