/*
 * Connects a DataManagerActivity to the views of its layout. bind looks up each required view id
 * in the given source, casts it to the field's widget type and stores it on the activity. It also
 * routes the commit button's clicks to the activity's onViewClicked. unbind clears the same fields
 * so the activity no longer holds those views. bind must run after the layout is set on the source
 * and before any bound field is read, and unbind only after the last use.
 */
package nocar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over T so a subclass of DataManagerActivity gets the same bindings; it writes the fields
 * directly, which works because they are package-private in the same package.
 */
public class DataManagerActivity$$ViewBinder<T extends DataManagerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fields are assigned one after another. If a view is missing or has the wrong type,
     * findRequiredView or castView throws; the fields after it stay unset, while the earlier ones
     * remain assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description such as field 'mIvReviewIcon', which ButterKnife puts
        // into the exception message. A layout lacking iv_review_icon therefore fails here, naming
        // the field, instead of causing a NullPointerException later.
        target.mIvReviewIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_review_icon, "field 'mIvReviewIcon'"), R.id.iv_review_icon, "field 'mIvReviewIcon'");
        target.mTvReviewStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_review_status, "field 'mTvReviewStatus'"), R.id.tv_review_status, "field 'mTvReviewStatus'");
        target.mTvReviewStatusDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_review_status_detail, "field 'mTvReviewStatusDetail'"), R.id.tv_review_status_detail, "field 'mTvReviewStatusDetail'");
        target.mLlReviewContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_review_container, "field 'mLlReviewContainer'"), R.id.ll_review_container, "field 'mLlReviewContainer'");
        target.mTvCarrier = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'"), R.id.tv_carrier, "field 'mTvCarrier'");
        target.mTvCarryShip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'"), R.id.tv_carry_ship, "field 'mTvCarryShip'");
        // The six GridView fields are given adapters and click listeners by the activity. Each id
        // here must match the layout and the @Bind annotation, so renaming an id in XML means
        // changing it in all three places.
        target.mGvImageWaybill = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_waybill, "field 'mGvImageWaybill'"), R.id.gv_image_waybill, "field 'mGvImageWaybill'");
        target.mGvImageLoad = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_load, "field 'mGvImageLoad'"), R.id.gv_image_load, "field 'mGvImageLoad'");
        target.mGvVideoLoad = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_video_load, "field 'mGvVideoLoad'"), R.id.gv_video_load, "field 'mGvVideoLoad'");
        target.mGvImageUnload = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_unload, "field 'mGvImageUnload'"), R.id.gv_image_unload, "field 'mGvImageUnload'");
        target.mGvVideoUnload = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_video_unload, "field 'mGvVideoUnload'"), R.id.gv_video_unload, "field 'mGvVideoUnload'");
        target.mGvImageReceipt = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_receipt, "field 'mGvImageReceipt'"), R.id.gv_image_receipt, "field 'mGvImageReceipt'");
        // The commit button is fetched once into a local because the same view is both stored in
        // mBtnCommit and given a click listener. Its description names both uses, so a missing
        // button reports both.
        View view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        // DebouncingOnClickListener drops any click that arrives before its posted re-enable runs
        // on the main thread. A fast double tap therefore starts the edit screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the activity's handler; the clicked view is ignored because
                // onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        target.mTvUploadWaybillTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'"), R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
        target.mTvUploadLoadTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'"), R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'");
        target.mLlLoadVideoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'"), R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'");
        target.mTvUploadUnloadTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'"), R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'");
        target.mLlUnloadVideoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'"), R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'");
        target.mTvUploadReceiptTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'"), R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
        target.mLlWaybillContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_waybill_container, "field 'mLlWaybillContainer'"), R.id.ll_waybill_container, "field 'mLlWaybillContainer'");
        target.mLlLoadContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_load_container, "field 'mLlLoadContainer'"), R.id.ll_load_container, "field 'mLlLoadContainer'");
        target.mLlReceiptContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_receipt_container, "field 'mLlReceiptContainer'"), R.id.ll_receipt_container, "field 'mLlReceiptContainer'");
        target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    }

    /**
     * Sets every field assigned in bind to null. The click listener stays attached to the button
     * view itself.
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
        target.mLlReceiptContainer = null;
        target.mTvTips = null;
    }
}
