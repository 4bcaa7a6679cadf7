/*
 * Binds the NewPersonalAuthActivity views from R.id values to its fields, and routes clicks on the
 * two photo rows and the submit button to the activity's onClick. bind must run after the layout
 * exists, and unbind releases the same fields again.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class NewPersonalAuthActivity$$ViewBinder<T extends NewPersonalAuthActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so a renamed or removed view
    // fails at bind time rather than as a later null field; castView then casts to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.etRealName, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.etRealName, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.etIDNumber, "field 'mEtIDNumber'");
    target.mEtIDNumber = finder.castView(view, R.id.etIDNumber, "field 'mEtIDNumber'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // The listener goes on the view just found, so each lookup must stay directly before its
    // setOnClickListener. DebouncingOnClickListener drops rapid repeat taps before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDFrontPhoto, "field 'mIvIDFrontPhoto'");
    target.mIvIDFrontPhoto = finder.castView(view, R.id.ivIDFrontPhoto, "field 'mIvIDFrontPhoto'");
    view = finder.findRequiredView(source, R.id.llRealName, "field 'mLlRealName'");
    target.mLlRealName = finder.castView(view, R.id.llRealName, "field 'mLlRealName'");
    view = finder.findRequiredView(source, R.id.llIDNumber, "field 'mLlIDNumber'");
    target.mLlIDNumber = finder.castView(view, R.id.llIDNumber, "field 'mLlIDNumber'");
    view = finder.findRequiredView(source, R.id.llIDFrontPhoto, "field 'mLlIDFrontPhoto' and method 'onClick'");
    target.mLlIDFrontPhoto = finder.castView(view, R.id.llIDFrontPhoto, "field 'mLlIDFrontPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIDBackPhoto, "field 'mLlIDBackPhoto' and method 'onClick'");
    target.mLlIDBackPhoto = finder.castView(view, R.id.llIDBackPhoto, "field 'mLlIDBackPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIDBackPhoto, "field 'mIvIDBackPhoto'");
    target.mIvIDBackPhoto = finder.castView(view, R.id.ivIDBackPhoto, "field 'mIvIDBackPhoto'");
    view = finder.findRequiredView(source, R.id.ivDentity, "field 'mIvDentity'");
    target.mIvDentity = finder.castView(view, R.id.ivDentity, "field 'mIvDentity'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity no longer holds its views after unbinding.
    target.mEtRealName = null;
    target.mEtIDNumber = null;
    target.mBtnSubmit = null;
    target.mIvIDFrontPhoto = null;
    target.mLlRealName = null;
    target.mLlIDNumber = null;
    target.mLlIDFrontPhoto = null;
    target.mLlIDBackPhoto = null;
    target.mIvIDBackPhoto = null;
    target.mIvDentity = null;
  }
}
