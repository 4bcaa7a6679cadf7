/*
 * Binds ThreeMoneyDataUploadActivity's waybill, carrier and vessel labels, both section titles and
 * tips, and the contract and receipt image grids to its fields. Save-button clicks are sent to
 * onViewClicked, and unbind clears the nine bound fields.
 */
package invoice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.service.view.MeasureGridView;

public class ThreeMoneyDataUploadActivity$$ViewBinder<T extends ThreeMoneyDataUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails if its id is missing from the inflated layout, so the
    // layout must contain all ten views looked up here.
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    view = finder.findRequiredView(source, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
    target.mTvUploadWaybillTitle = finder.castView(view, R.id.tv_upload_waybill_title, "field 'mTvUploadWaybillTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'");
    target.mTvUploadWaybillTips = finder.castView(view, R.id.tv_upload_waybill_tips, "field 'mTvUploadWaybillTips'");
    view = finder.findRequiredView(source, R.id.gv_image_contract, "field 'mGvImageContract'");
    // The grid under gv_image_contract is the one the activity fills with contract images, even
    // though the title above it uses the waybill id.
    target.mGvImageContract = finder.castView(view, R.id.gv_image_contract, "field 'mGvImageContract'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    target.mTvUploadReceiptTitle = finder.castView(view, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    target.mTvUploadReceiptTips = finder.castView(view, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    view = finder.findRequiredView(source, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    target.mGvImageReceipt = finder.castView(view, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    // The save button is looked up only to attach its listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    // The debouncing listener ignores repeat clicks until the first click's handling has posted
    // back to the main thread, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvWaybillNum = null;
    target.mTvCarrier = null;
    target.mTvCarryShip = null;
    target.mTvUploadWaybillTitle = null;
    target.mTvUploadWaybillTips = null;
    target.mGvImageContract = null;
    target.mTvUploadReceiptTitle = null;
    target.mTvUploadReceiptTips = null;
    target.mGvImageReceipt = null;
  }
}
