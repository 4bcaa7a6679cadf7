/*
 * Connects a DataManagerActivity to its inflated layout. bind looks up each id under source, casts
 * the view to the field's type and stores it on the target, then wires the commit button's click
 * to onViewClicked. unbind clears those same fields. bind must run after the layout exists because
 * every lookup is required, and unbind is for the point where the views are no longer used, so the
 * activity stops holding them.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over T so a subclass of DataManagerActivity can reuse this binder; it writes the
 * activity's package-visible fields directly, which is why it sits in the same package.
 */
public class DataManagerActivity$$ViewBinder<T extends DataManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps finds a view by id and then casts it. findRequiredView throws when the id
   * is absent under source, and castView throws when the view can't be assigned to the field. The
   * quoted text names the field in that error. The single view local is reused, so it must be read
   * right after each lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_review_icon, "field 'mIvReviewIcon'");
    target.mIvReviewIcon = finder.castView(view, R.id.iv_review_icon, "field 'mIvReviewIcon'");
    view = finder.findRequiredView(source, R.id.tv_review_status, "field 'mTvReviewStatus'");
    target.mTvReviewStatus = finder.castView(view, R.id.tv_review_status, "field 'mTvReviewStatus'");
    view = finder.findRequiredView(source, R.id.tv_review_status_detail, "field 'mTvReviewStatusDetail'");
    target.mTvReviewStatusDetail = finder.castView(view, R.id.tv_review_status_detail, "field 'mTvReviewStatusDetail'");
    // The activity later changes this container's visibility and background color per review
    // state, so this is the view those calls reach.
    view = finder.findRequiredView(source, R.id.ll_review_container, "field 'mLlReviewContainer'");
    target.mLlReviewContainer = finder.castView(view, R.id.ll_review_container, "field 'mLlReviewContainer'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    view = finder.findRequiredView(source, R.id.gv_image_waybill, "field 'mGvImageWaybill'");
    target.mGvImageWaybill = finder.castView(view, R.id.gv_image_waybill, "field 'mGvImageWaybill'");
    view = finder.findRequiredView(source, R.id.gv_image_load, "field 'mGvImageLoad'");
    target.mGvImageLoad = finder.castView(view, R.id.gv_image_load, "field 'mGvImageLoad'");
    view = finder.findRequiredView(source, R.id.gv_video_load, "field 'mGvVideoLoad'");
    target.mGvVideoLoad = finder.castView(view, R.id.gv_video_load, "field 'mGvVideoLoad'");
    view = finder.findRequiredView(source, R.id.gv_image_unload, "field 'mGvImageUnload'");
    target.mGvImageUnload = finder.castView(view, R.id.gv_image_unload, "field 'mGvImageUnload'");
    view = finder.findRequiredView(source, R.id.gv_video_unload, "field 'mGvVideoUnload'");
    target.mGvVideoUnload = finder.castView(view, R.id.gv_video_unload, "field 'mGvVideoUnload'");
    view = finder.findRequiredView(source, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    target.mGvImageReceipt = finder.castView(view, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    // The description names both the field and the method because this one view serves both; it is
    // looked up once and used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once and opens one upload screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The four title views bound from here on are the ones the activity relabels for the type-two
    // shipper case.
    view = finder.findRequiredView(source, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
    target.mTvUploadWaybillTitle = finder.castView(view, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'");
    target.mTvUploadLoadTitle = finder.castView(view, R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'");
    view = finder.findRequiredView(source, R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'");
    target.mLlLoadVideoContainer = finder.castView(view, R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'");
    view = finder.findRequiredView(source, R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'");
    target.mTvUploadUnloadTitle = finder.castView(view, R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'");
    view = finder.findRequiredView(source, R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'");
    target.mLlUnloadVideoContainer = finder.castView(view, R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    target.mTvUploadReceiptTitle = finder.castView(view, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    view = finder.findRequiredView(source, R.id.ll_waybill_container, "field 'mLlWaybillContainer'");
    target.mLlWaybillContainer = finder.castView(view, R.id.ll_waybill_container, "field 'mLlWaybillContainer'");
    view = finder.findRequiredView(source, R.id.ll_load_container, "field 'mLlLoadContainer'");
    target.mLlLoadContainer = finder.castView(view, R.id.ll_load_container, "field 'mLlLoadContainer'");
    view = finder.findRequiredView(source, R.id.ll_unload_container, "field 'mLlUnloadContainer'");
    target.mLlUnloadContainer = finder.castView(view, R.id.ll_unload_container, "field 'mLlUnloadContainer'");
    view = finder.findRequiredView(source, R.id.ll_receipt_container, "field 'mLlReceiptContainer'");
    target.mLlReceiptContainer = finder.castView(view, R.id.ll_receipt_container, "field 'mLlReceiptContainer'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity drops its references to
   * the views. The click listener set on the commit button is not removed here and stays on that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.mIvReviewIcon = null;
    target.mTvReviewStatus = null;
    target.mTvReviewStatusDetail = null;
    target.mLlReviewContainer = null;
    target.mTvCarrier = null;
    target.mTvCarryShip = null;
    target.mGvImageWaybill = null;
    target.mGvImageLoad = null;
    target.mGvVideoLoad = null;
    target.mGvImageUnload = null;
    target.mGvVideoUnload = null;
    target.mGvImageReceipt = null;
    target.mBtnCommit = null;
    target.mTvUploadWaybillTitle = null;
    target.mTvUploadLoadTitle = null;
    target.mLlLoadVideoContainer = null;
    target.mTvUploadUnloadTitle = null;
    target.mLlUnloadVideoContainer = null;
    target.mTvUploadReceiptTitle = null;
    target.mLlWaybillContainer = null;
    target.mLlLoadContainer = null;
    target.mLlUnloadContainer = null;
    target.mLlReceiptContainer = null;
    target.mTvTips = null;
  }
}
