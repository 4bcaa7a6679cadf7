/*
 * Connects PublishGoodsActivity's annotated view fields to views found in a source by resource id,
 * and sends clicks on seven views to the activity's single onClick method. bind looks up each view
 * with findRequiredView and casts it to the field's type before assigning it. Views that also take
 * clicks get a DebouncingOnClickListener that calls target.onClick with the clicked view, so
 * onClick tells them apart by id. unbind clears only the fields, so the activity no longer holds
 * references to those views.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

// Injected by ButterKnife

public class PublishGoodsActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.PublishGoodsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a description that names the field, the method or both. If the id is
   * missing from the source, findRequiredView fails with that description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. Each listener captures target, not view, so reusing
    // the local cannot redirect an earlier listener.
    View view;

    view = finder.findRequiredView(source, R.id.iv1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv1, "field 'mIv1'");

    view = finder.findRequiredView(source, R.id.tv_startplace, "field 'mTvStartplace'");
    target.mTvStartplace = finder.castView(view, R.id.tv_startplace, "field 'mTvStartplace'");

    // The description names both the field and the method because this view is stored and also
    // receives clicks.
    view = finder.findRequiredView(source, R.id.rl_startplace, "field 'mRlStartplace' and method 'onClick'");
    target.mRlStartplace = finder.castView(view, R.id.rl_startplace, "field 'mRlStartplace'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. This keeps a quick double tap from opening a picker twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.edtStartPlaceDetail, "field 'mEdtStartPlaceDetail'");
    target.mEdtStartPlaceDetail = finder.castView(view, R.id.edtStartPlaceDetail, "field 'mEdtStartPlaceDetail'");

    view = finder.findRequiredView(source, R.id.iv2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv2, "field 'mIv2'");

    view = finder.findRequiredView(source, R.id.tv_endplace, "field 'mTvEndplace'");
    target.mTvEndplace = finder.castView(view, R.id.tv_endplace, "field 'mTvEndplace'");

    view = finder.findRequiredView(source, R.id.rl_endplace, "field 'mRlEndplace' and method 'onClick'");
    target.mRlEndplace = finder.castView(view, R.id.rl_endplace, "field 'mRlEndplace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = finder.castView(view, R.id.tvDate, "field 'mTvDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.tvDay, "field 'mTvDay' and method 'onClick'");
    target.mTvDay = finder.castView(view, R.id.tvDay, "field 'mTvDay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");
    target.mEdtFeedbackContent = finder.castView(view, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");

    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");

    // The confirm control is bound as a field too, so the activity can reach it as well as receive
    // its clicks.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.edtEndPlaceDetail, "field 'mEdtEndPlaceDetail'");
    target.mEdtEndPlaceDetail = finder.castView(view, R.id.edtEndPlaceDetail, "field 'mEdtEndPlaceDetail'");

    view = finder.findRequiredView(source, R.id.edtGoodsName, "field 'mEdtGoodsName'");
    target.mEdtGoodsName = finder.castView(view, R.id.edtGoodsName, "field 'mEdtGoodsName'");

    view = finder.findRequiredView(source, R.id.edtGoodsNum, "field 'mEdtGoodsNum'");
    target.mEdtGoodsNum = finder.castView(view, R.id.edtGoodsNum, "field 'mEdtGoodsNum'");

    view = finder.findRequiredView(source, R.id.edtPrice, "field 'mEdtPrice'");
    target.mEdtPrice = finder.castView(view, R.id.edtPrice, "field 'mEdtPrice'");

    view = finder.findRequiredView(source, R.id.edt_min_tonnage, "field 'mEdtMinTonnage'");
    target.mEdtMinTonnage = finder.castView(view, R.id.edt_min_tonnage, "field 'mEdtMinTonnage'");

    view = finder.findRequiredView(source, R.id.edt_max_tonnage, "field 'mEdtMaxTonnage'");
    target.mEdtMaxTonnage = finder.castView(view, R.id.edt_max_tonnage, "field 'mEdtMaxTonnage'");

    // The declared type here is plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout_tips, "field 'mLayoutTips'");
    target.mLayoutTips = view;

    // tvDayL and tv_btn_solve have no matching field; they are looked up only so a click listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.tvDayL, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

    view = finder.findRequiredView(source, R.id.tv_btn_solve, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );

  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views, and
   * each keeps a reference to target.
   */
  @Override
  public void unbind(T target) {
    target.mIv1 = null;
    target.mTvStartplace = null;
    target.mRlStartplace = null;
    target.mEdtStartPlaceDetail = null;
    target.mIv2 = null;
    target.mTvEndplace = null;
    target.mRlEndplace = null;
    target.mTvDate = null;
    target.mTvDay = null;
    target.mEdtFeedbackContent = null;
    target.mTvTag = null;
    target.mBtnConfirm = null;
    target.mEdtEndPlaceDetail = null;
    target.mEdtGoodsName = null;
    target.mEdtGoodsNum = null;
    target.mEdtPrice = null;
    target.mEdtMinTonnage = null;
    target.mEdtMaxTonnage = null;
    target.mLayoutTips = null;
  }
}
