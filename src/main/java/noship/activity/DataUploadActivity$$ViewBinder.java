/*
 * Connects the upload screen's views to the activity's fields and click handler, so the activity
 * never looks them up itself. bind repeats the same two steps for every field: findRequiredView
 * fetches the view by id from the source, then castView assigns it to the target field as the
 * declared widget type. The description string names the field in any resulting error. The commit
 * and save buttons both forward clicks to one target method, which tells them apart by view id.
 * unbind clears the same fields so the activity stops holding its views after teardown.
 */
package noship.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over any subclass of the activity, so subclasses reuse it for the inherited fields;
 * those fields are written directly, so they cannot be private.
 */
public class DataUploadActivity$$ViewBinder<T extends DataUploadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so a layout missing one makes findRequiredView fail rather than
   * leave a null field. Both layouts the activity can inflate must therefore contain all of these
   * ids, including the video containers that one mode hides.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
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
    // The commit button gets both a field and a listener, so its description names both; the same
    // view is reused for setOnClickListener right after the cast.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // which keeps a double tap from running two submissions; doClick passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'");
    target.mTvUploadWaybillTips = finder.castView(view, R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'");
    view = finder.findRequiredView(source, R.id.tv_upload_load_tips, "field 'mTvUploadLoadTips'");
    target.mTvUploadLoadTips = finder.castView(view, R.id.tv_upload_load_tips, "field 'mTvUploadLoadTips'");
    view = finder.findRequiredView(source, R.id.tv_upload_unload_tips, "field 'mTvUploadUnloadTips'");
    target.mTvUploadUnloadTips = finder.castView(view, R.id.tv_upload_unload_tips, "field 'mTvUploadUnloadTips'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    target.mTvUploadReceiptTips = finder.castView(view, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    view = finder.findRequiredView(source, R.id.tv_upload_load_video_title, "field 'mTvUploadLoadVideoTitle'");
    target.mTvUploadLoadVideoTitle = finder.castView(view, R.id.tv_upload_load_video_title, "field 'mTvUploadLoadVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_unload_video_title, "field 'mTvUploadUnloadVideoTitle'");
    target.mTvUploadUnloadVideoTitle = finder.castView(view, R.id.tv_upload_unload_video_title, "field 'mTvUploadUnloadVideoTitle'");
    // The save button has only a listener and no field, so it is looked up here and nothing is
    // cleared for it in unbind.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only nulls the fields; the click listeners set in bind remain attached to the button views.
   */
  @Override public void unbind(T target) {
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
    target.mTvUploadLoadVideoTitle = null;
    target.mTvUploadUnloadVideoTitle = null;
  }
}
