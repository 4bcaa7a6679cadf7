/*
 * Connects ShowPersonAuthInfo's nine view fields to views in the given source by resource id.
 * Clicks on the submit button and on both ID card images all go to the activity's single onClick.
 * bind fetches each id with findRequiredView, which fails if the layout lacks it, and casts the
 * view into its field. unbind nulls every field it set, after which the activity must not touch
 * them.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ShowPersonAuthInfo$$ViewBinder<T extends ShowPersonAuthInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRealName, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tvRealName, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.tvIDNumber, "field 'mTvIDNumber'");
    target.mTvIDNumber = finder.castView(view, R.id.tvIDNumber, "field 'mTvIDNumber'");
    view = finder.findRequiredView(source, R.id.ivIdVerifyState, "field 'mIvIdVerifyState'");
    target.mIvIdVerifyState = finder.castView(view, R.id.ivIdVerifyState, "field 'mIvIdVerifyState'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // The listener is debounced, so a fast double tap calls onClick once; the activity tells the
    // three clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'mTvAuthStatus'");
    target.mTvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'mTvAuthStatus'");
    view = finder.findRequiredView(source, R.id.iv_card_font, "field 'mIvCardFont' and method 'onClick'");
    target.mIvCardFont = finder.castView(view, R.id.iv_card_font, "field 'mIvCardFont'");
    // A tap on the front image goes to onClick, which opens the front photo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
    target.mIvCardBack = finder.castView(view, R.id.iv_card_back, "field 'mIvCardBack'");
    // A tap on the back image goes to onClick, which opens the back photo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two containers get no listener; the activity only hides them when a photo link is empty.
    view = finder.findRequiredView(source, R.id.ll_card_font_container, "field 'mLlCardFontContainer'");
    target.mLlCardFontContainer = finder.castView(view, R.id.ll_card_font_container, "field 'mLlCardFontContainer'");
    view = finder.findRequiredView(source, R.id.ll_card_back_container, "field 'mLlCardBackContainer'");
    target.mLlCardBackContainer = finder.castView(view, R.id.ll_card_back_container, "field 'mLlCardBackContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvRealName = null;
    target.mTvIDNumber = null;
    target.mIvIdVerifyState = null;
    target.mBtnSubmit = null;
    target.mTvAuthStatus = null;
    target.mIvCardFont = null;
    target.mIvCardBack = null;
    target.mLlCardFontContainer = null;
    target.mLlCardBackContainer = null;
  }
}
