/*
 * Binds the activity's annotated view fields to views in its layout and attaches click handling to
 * the commit and save buttons. bind looks up each view by layout id, checks its widget type and
 * stores it in the matching field of the target. Both buttons forward their clicks to
 * target.onViewClicked. unbind later clears the same fields.
 */
package nocar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over T, so the same binder serves DataUploadActivity and any subclass; the target's
 * fields must be non-private for the direct assignments below.
 */
public class DataUploadActivity$$ViewBinder<T extends DataUploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup calls findRequiredView, which fails with the quoted field description if the
        // id is absent from the layout, and then castView, which fails if the view is not the
        // declared widget type.
        target.mTvCarrier = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'"), R.id.tv_carrier, "field 'mTvCarrier'");
        target.mTvCarryShip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'"), R.id.tv_carry_ship, "field 'mTvCarryShip'");
        target.mGvImageWaybill = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_waybill, "field 'mGvImageWaybill'"), R.id.gv_image_waybill, "field 'mGvImageWaybill'");
        target.mGvImageLoad = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_load, "field 'mGvImageLoad'"), R.id.gv_image_load, "field 'mGvImageLoad'");
        target.mGvVideoLoad = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_video_load, "field 'mGvVideoLoad'"), R.id.gv_video_load, "field 'mGvVideoLoad'");
        target.mGvImageUnload = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_unload, "field 'mGvImageUnload'"), R.id.gv_image_unload, "field 'mGvImageUnload'");
        target.mGvVideoUnload = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_video_unload, "field 'mGvVideoUnload'"), R.id.gv_video_unload, "field 'mGvVideoUnload'");
        target.mGvImageReceipt = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_receipt, "field 'mGvImageReceipt'"), R.id.gv_image_receipt, "field 'mGvImageReceipt'");
        // The commit button is kept in a local because it both fills mBtnCommit and gets the click
        // listener; the description names both uses, so an error message points to either.
        View view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        // DebouncingOnClickListener drops repeat clicks that arrive while an earlier click is
        // still being dispatched, so a quick double tap calls onViewClicked once; the activity
        // tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUploadWaybillTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'"), R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
        target.mTvUploadLoadTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'"), R.id.tv_upload_load_title, "field 'mTvUploadLoadTitle'");
        target.mLlLoadVideoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'"), R.id.ll_load_video_container, "field 'mLlLoadVideoContainer'");
        target.mTvUploadUnloadTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'"), R.id.tv_upload_unload_title, "field 'mTvUploadUnloadTitle'");
        target.mLlUnloadVideoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'"), R.id.ll_unload_video_container, "field 'mLlUnloadVideoContainer'");
        target.mTvUploadReceiptTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'"), R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
        target.mTvUploadWaybillTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'"), R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'");
        target.mTvUploadLoadTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_load_tips, "field 'mTvUploadLoadTips'"), R.id.tv_upload_load_tips, "field 'mTvUploadLoadTips'");
        target.mTvUploadUnloadTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_unload_tips, "field 'mTvUploadUnloadTips'"), R.id.tv_upload_unload_tips, "field 'mTvUploadUnloadTips'");
        target.mTvUploadReceiptTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'"), R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
        // The save button has no field, only a listener. Reusing the local variable is fine
        // because the commit listener is already attached to its own view.
        view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears all 19 field references set in bind so the activity stops holding the views; the
     * click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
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
        target.mTvUploadWaybillTips = null;
        target.mTvUploadLoadTips = null;
        target.mTvUploadUnloadTips = null;
        target.mTvUploadReceiptTips = null;
    }
}
