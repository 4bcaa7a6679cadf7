/*
 * Connects ShowLtdAuthInfo's view fields to views found in the given source by resource id, and
 * routes clicks on the submit button and the licence image to the activity's onClick. bind looks
 * up each id with findRequiredView, which fails when the layout lacks that id, then casts the view
 * into the matching field. unbind sets the same eight fields back to null, so the activity must
 * not use them after unbinding.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ShowLtdAuthInfo$$ViewBinder<T extends ShowLtdAuthInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the two clickable views get a listener before the variable is
    // overwritten by the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tvLtdName, "field 'mTvLtdName'");
    target.mTvLtdName = finder.castView(view, R.id.tvLtdName, "field 'mTvLtdName'");
    view = finder.findRequiredView(source, R.id.tvContactName, "field 'mTvContactName'");
    target.mTvContactName = finder.castView(view, R.id.tvContactName, "field 'mTvContactName'");
    view = finder.findRequiredView(source, R.id.iv_id_verify_state, "field 'mIvIdVerifyState'");
    target.mIvIdVerifyState = finder.castView(view, R.id.iv_id_verify_state, "field 'mIvIdVerifyState'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // The debouncing listener drops a quick repeat tap, so a double tap does not call onClick
    // twice and start verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'mTvAuthStatus'");
    target.mTvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'mTvAuthStatus'");
    view = finder.findRequiredView(source, R.id.tvCallCode, "field 'mTvCallCode'");
    target.mTvCallCode = finder.castView(view, R.id.tvCallCode, "field 'mTvCallCode'");
    view = finder.findRequiredView(source, R.id.iv_card_company, "field 'mIvCardCompany' and method 'onClick'");
    target.mIvCardCompany = finder.castView(view, R.id.iv_card_company, "field 'mIvCardCompany'");
    // A tap on the licence image also goes to the shared onClick, which tells the two clickable
    // views apart by id and opens the photo viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card_company_container, "field 'mLlCardCompanyContainer'");
    target.mLlCardCompanyContainer = finder.castView(view, R.id.ll_card_company_container, "field 'mLlCardCompanyContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLtdName = null;
    target.mTvContactName = null;
    target.mIvIdVerifyState = null;
    target.mBtnSubmit = null;
    target.mTvAuthStatus = null;
    target.mTvCallCode = null;
    target.mIvCardCompany = null;
    target.mLlCardCompanyContainer = null;
  }
}
