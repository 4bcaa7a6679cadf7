/*
 * Connects a ThreeNoMoneyDataUploadActivity to its layout views through ButterKnife: bind fills
 * each view field from the source by resource ID and wires the save button, and unbind clears the
 * same fields. bind must run after the views exist and before the activity reads any of these
 * fields, and after unbind they are all null again.
 */
package invoice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThreeNoMoneyDataUploadActivity$$ViewBinder<T extends ThreeNoMoneyDataUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a missing ID fails here with the quoted field name in
    // the message instead of leaving a null field; castView then converts the view to the field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
    view = finder.findRequiredView(source, R.id.kvv_edit_money, "field 'mKvvEditMoney'");
    target.mKvvEditMoney = finder.castView(view, R.id.kvv_edit_money, "field 'mKvvEditMoney'");
    view = finder.findRequiredView(source, R.id.kvv_edit_pay_type, "field 'mKvvEditPayType'");
    target.mKvvEditPayType = finder.castView(view, R.id.kvv_edit_pay_type, "field 'mKvvEditPayType'");
    view = finder.findRequiredView(source, R.id.kvv_edit_pay_channel, "field 'mKvvEditPayChannel'");
    target.mKvvEditPayChannel = finder.castView(view, R.id.kvv_edit_pay_channel, "field 'mKvvEditPayChannel'");
    view = finder.findRequiredView(source, R.id.tv_upload_contract_title, "field 'mTvUploadContractTitle'");
    target.mTvUploadContractTitle = finder.castView(view, R.id.tv_upload_contract_title, "field 'mTvUploadContractTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_contract_tips, "field 'mTvUploadContractTips'");
    target.mTvUploadContractTips = finder.castView(view, R.id.tv_upload_contract_tips, "field 'mTvUploadContractTips'");
    view = finder.findRequiredView(source, R.id.gv_image_contract, "field 'mGvImageContract'");
    target.mGvImageContract = finder.castView(view, R.id.gv_image_contract, "field 'mGvImageContract'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    target.mTvUploadReceiptTitle = finder.castView(view, R.id.tv_upload_receipt_title, "field 'mTvUploadReceiptTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    target.mTvUploadReceiptTips = finder.castView(view, R.id.tv_upload_receipt_tips, "field 'mTvUploadReceiptTips'");
    view = finder.findRequiredView(source, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    target.mGvImageReceipt = finder.castView(view, R.id.gv_image_receipt, "field 'mGvImageReceipt'");
    view = finder.findRequiredView(source, R.id.tv_upload_pay_title, "field 'mTvUploadPayTitle'");
    target.mTvUploadPayTitle = finder.castView(view, R.id.tv_upload_pay_title, "field 'mTvUploadPayTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_pay_tips, "field 'mTvUploadPayTips'");
    target.mTvUploadPayTips = finder.castView(view, R.id.tv_upload_pay_tips, "field 'mTvUploadPayTips'");
    view = finder.findRequiredView(source, R.id.gv_image_pay, "field 'mGvImagePay'");
    target.mGvImagePay = finder.castView(view, R.id.gv_image_pay, "field 'mGvImagePay'");
    // The save button serves twice, as the mBtnSave field and as the click source, which is why
    // its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // DebouncingOnClickListener forwards a click to onViewClicked while filtering out rapid repeat
    // clicks, so a quick double tap does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its view tree; activity code
    // that reads these fields after this point sees null.
    target.mTvCarrier = null;
    target.mTvCarryShip = null;
    target.mKvvEditMoney = null;
    target.mKvvEditPayType = null;
    target.mKvvEditPayChannel = null;
    target.mTvUploadContractTitle = null;
    target.mTvUploadContractTips = null;
    target.mGvImageContract = null;
    target.mTvUploadReceiptTitle = null;
    target.mTvUploadReceiptTips = null;
    target.mGvImageReceipt = null;
    target.mTvUploadPayTitle = null;
    target.mTvUploadPayTips = null;
    target.mGvImagePay = null;
    target.mBtnSave = null;
  }
}
