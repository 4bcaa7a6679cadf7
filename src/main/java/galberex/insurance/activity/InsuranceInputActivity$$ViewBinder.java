/*
 * Ties each view field of InsuranceInputActivity to its widget in the inflated layout and routes
 * the clicks of the selectable widgets into the activity. bind must run after the layout is
 * inflated, because every lookup is required and a missing id is reported as an error that uses
 * the quoted field name. bind gives nine widgets a debounced click listener, and every one of them
 * calls the same target.onViewClicked, which branches on the view id. unbind clears each field
 * that bind set, so the activity stops holding on to its views.
 */
package galberex.insurance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * The type bound T is InsuranceInputActivity or a subclass, so the fields and onViewClicked
 * assigned below are reachable on target.
 */
public class InsuranceInputActivity$$ViewBinder<T extends InsuranceInputActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each widget goes through the same two steps. findRequiredView looks the id up in source and
   * fails with the quoted description when the id is absent. castView then converts the View to
   * the field's declared type, such as KeyValueView, TextView, RadioButton or LinearLayout. The
   * single local view is reused, so each listener has to be attached before view is reassigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scroll view id comes from another library's R class, not from the app's R. It has to
    // match the id used in the @Bind annotation on mScrollView.
    view = finder.findRequiredView(source, com.lianlian.base.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, com.lianlian.base.R.id.scrollView, "field 'mScrollView'");
    // The description names both the field and onViewClicked, so a missing widget is reported for
    // both the binding and the click handler.
    view = finder.findRequiredView(source, R.id.kvv_select_insurance_company, "field 'mKvvSelectInsuranceCompany' and method 'onViewClicked'");
    target.mKvvSelectInsuranceCompany = finder.castView(view, R.id.kvv_select_insurance_company, "field 'mKvvSelectInsuranceCompany'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable has been posted to
    // the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain input fields like this one only get a field assignment and no listener. Their contents
    // are read later through getTvEdit or getEditText.
    view = finder.findRequiredView(source, R.id.kvv_edit_insurance_people_name, "field 'mKvvEditInsurancePeopleName'");
    target.mKvvEditInsurancePeopleName = finder.castView(view, R.id.kvv_edit_insurance_people_name, "field 'mKvvEditInsurancePeopleName'");
    view = finder.findRequiredView(source, R.id.kvv_select_insurance_type, "field 'mKvvSelectInsuranceType' and method 'onViewClicked'");
    target.mKvvSelectInsuranceType = finder.castView(view, R.id.kvv_select_insurance_type, "field 'mKvvSelectInsuranceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_people_id_card, "field 'mKvvEditPeopleIdCard'");
    target.mKvvEditPeopleIdCard = finder.castView(view, R.id.kvv_edit_people_id_card, "field 'mKvvEditPeopleIdCard'");
    view = finder.findRequiredView(source, R.id.kvv_edit_by_people_name, "field 'mKvvEditByPeopleName'");
    target.mKvvEditByPeopleName = finder.castView(view, R.id.kvv_edit_by_people_name, "field 'mKvvEditByPeopleName'");
    view = finder.findRequiredView(source, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType' and method 'onViewClicked'");
    target.mKvvSelectGoodsType = finder.castView(view, R.id.kvv_select_goods_type, "field 'mKvvSelectGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    target.mKvvEditGoodsName = finder.castView(view, R.id.kvv_edit_goods_name, "field 'mKvvEditGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_goods_num, "field 'mKvvEditGoodsNum'");
    target.mKvvEditGoodsNum = finder.castView(view, R.id.kvv_edit_goods_num, "field 'mKvvEditGoodsNum'");
    // This unit label is a plain TextView, not a KeyValueView, yet it is clickable so that it can
    // open the unit picker.
    view = finder.findRequiredView(source, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit' and method 'onViewClicked'");
    target.mTvGoodsSelectUnit = finder.castView(view, R.id.tv_goods_select_unit, "field 'mTvGoodsSelectUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_car_num, "field 'mKvvEditCarNum'");
    target.mKvvEditCarNum = finder.castView(view, R.id.kvv_edit_car_num, "field 'mKvvEditCarNum'");
    view = finder.findRequiredView(source, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate' and method 'onViewClicked'");
    target.mKvvSelectStartDate = finder.castView(view, R.id.kvv_select_start_date, "field 'mKvvSelectStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_start_place, "field 'mKvvEditStartPlace'");
    target.mKvvEditStartPlace = finder.castView(view, R.id.kvv_edit_start_place, "field 'mKvvEditStartPlace'");
    view = finder.findRequiredView(source, R.id.kvv_edit_end_place, "field 'mKvvEditEndPlace'");
    target.mKvvEditEndPlace = finder.castView(view, R.id.kvv_edit_end_place, "field 'mKvvEditEndPlace'");
    view = finder.findRequiredView(source, R.id.kvv_edit_mid_place, "field 'mKvvEditMidPlace'");
    target.mKvvEditMidPlace = finder.castView(view, R.id.kvv_edit_mid_place, "field 'mKvvEditMidPlace'");
    // The two ship-age radio buttons also get click listeners, so a change of choice reaches
    // onViewClicked, which recomputes the premium.
    view = finder.findRequiredView(source, R.id.rb_25, "field 'mRb25' and method 'onViewClicked'");
    target.mRb25 = finder.castView(view, R.id.rb_25, "field 'mRb25'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_30, "field 'mRb30' and method 'onViewClicked'");
    target.mRb30 = finder.castView(view, R.id.rb_30, "field 'mRb30'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RadioGroup has no listener of its own. The activity asks it for getCheckedRadioButtonId
    // when it needs the current choice.
    view = finder.findRequiredView(source, R.id.rg_ship_age, "field 'mRgShipAge'");
    target.mRgShipAge = finder.castView(view, R.id.rg_ship_age, "field 'mRgShipAge'");
    view = finder.findRequiredView(source, R.id.kvv_edit_insurance_price, "field 'mKvvEditInsurancePrice'");
    target.mKvvEditInsurancePrice = finder.castView(view, R.id.kvv_edit_insurance_price, "field 'mKvvEditInsurancePrice'");
    view = finder.findRequiredView(source, R.id.kvv_select_invoice_type, "field 'mKvvSelectInvoiceType' and method 'onViewClicked'");
    target.mKvvSelectInvoiceType = finder.castView(view, R.id.kvv_select_invoice_type, "field 'mKvvSelectInvoiceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kvv_edit_invoice_head, "field 'mKvvEditInvoiceHead'");
    target.mKvvEditInvoiceHead = finder.castView(view, R.id.kvv_edit_invoice_head, "field 'mKvvEditInvoiceHead'");
    view = finder.findRequiredView(source, R.id.kvv_edit_place_name, "field 'mKvvEditPlaceName'");
    target.mKvvEditPlaceName = finder.castView(view, R.id.kvv_edit_place_name, "field 'mKvvEditPlaceName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_taxpayer_id_code, "field 'mKvvEditTaxpayerIdCode'");
    target.mKvvEditTaxpayerIdCode = finder.castView(view, R.id.kvv_edit_taxpayer_id_code, "field 'mKvvEditTaxpayerIdCode'");
    view = finder.findRequiredView(source, R.id.kvv_edit_place_reg_name, "field 'mKvvEditPlaceRegName'");
    target.mKvvEditPlaceRegName = finder.castView(view, R.id.kvv_edit_place_reg_name, "field 'mKvvEditPlaceRegName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_reg_phone, "field 'mKvvEditRegPhone'");
    target.mKvvEditRegPhone = finder.castView(view, R.id.kvv_edit_reg_phone, "field 'mKvvEditRegPhone'");
    view = finder.findRequiredView(source, R.id.kvv_edit_reg_bank, "field 'mKvvEditRegBank'");
    target.mKvvEditRegBank = finder.castView(view, R.id.kvv_edit_reg_bank, "field 'mKvvEditRegBank'");
    view = finder.findRequiredView(source, R.id.kvv_bank_card_num, "field 'mKvvBankCardNum'");
    target.mKvvBankCardNum = finder.castView(view, R.id.kvv_bank_card_num, "field 'mKvvBankCardNum'");
    view = finder.findRequiredView(source, R.id.kvv_edit_post_receive_name, "field 'mKvvEditPostReceiveName'");
    target.mKvvEditPostReceiveName = finder.castView(view, R.id.kvv_edit_post_receive_name, "field 'mKvvEditPostReceiveName'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_phone, "field 'mKvvEditReceivePhone'");
    target.mKvvEditReceivePhone = finder.castView(view, R.id.kvv_edit_receive_phone, "field 'mKvvEditReceivePhone'");
    view = finder.findRequiredView(source, R.id.kvv_edit_receive_address, "field 'mKvvEditReceiveAddress'");
    target.mKvvEditReceiveAddress = finder.castView(view, R.id.kvv_edit_receive_address, "field 'mKvvEditReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_insure_percent, "field 'mTvInsurePercent'");
    target.mTvInsurePercent = finder.castView(view, R.id.tv_insure_percent, "field 'mTvInsurePercent'");
    view = finder.findRequiredView(source, R.id.tv_insure_price_sum, "field 'mTvInsurePriceSum'");
    target.mTvInsurePriceSum = finder.castView(view, R.id.tv_insure_price_sum, "field 'mTvInsurePriceSum'");
    // A click on the submit button goes through the same debounced path, which keeps a double tap
    // from running validation and submission twice.
    view = finder.findRequiredView(source, R.id.btn_insure, "field 'mBtnInsure' and method 'onViewClicked'");
    target.mBtnInsure = finder.castView(view, R.id.btn_insure, "field 'mBtnInsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_tips, "field 'mTvPriceTips'");
    target.mTvPriceTips = finder.castView(view, R.id.tv_price_tips, "field 'mTvPriceTips'");
    // The two invoice containers are bound only so that their visibility can be switched by
    // invoice type.
    view = finder.findRequiredView(source, R.id.ll_invoice_container, "field 'mLlInvoiceContainer'");
    target.mLlInvoiceContainer = finder.castView(view, R.id.ll_invoice_container, "field 'mLlInvoiceContainer'");
    view = finder.findRequiredView(source, R.id.ll_invoice_spec_container, "field 'mLlSpecContainer'");
    target.mLlSpecContainer = finder.castView(view, R.id.ll_invoice_spec_container, "field 'mLlSpecContainer'");
  }

  /**
   * Every field that bind assigned is set back to null here. The click listeners stay on the
   * views, and they still refer to target.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mKvvSelectInsuranceCompany = null;
    target.mKvvEditInsurancePeopleName = null;
    target.mKvvSelectInsuranceType = null;
    target.mKvvEditPeopleIdCard = null;
    target.mKvvEditByPeopleName = null;
    target.mKvvSelectGoodsType = null;
    target.mKvvEditGoodsName = null;
    target.mKvvEditGoodsNum = null;
    target.mTvGoodsSelectUnit = null;
    target.mKvvEditCarNum = null;
    target.mKvvSelectStartDate = null;
    target.mKvvEditStartPlace = null;
    target.mKvvEditEndPlace = null;
    target.mKvvEditMidPlace = null;
    target.mRb25 = null;
    target.mRb30 = null;
    target.mRgShipAge = null;
    target.mKvvEditInsurancePrice = null;
    target.mKvvSelectInvoiceType = null;
    target.mKvvEditInvoiceHead = null;
    target.mKvvEditPlaceName = null;
    target.mKvvEditTaxpayerIdCode = null;
    target.mKvvEditPlaceRegName = null;
    target.mKvvEditRegPhone = null;
    target.mKvvEditRegBank = null;
    target.mKvvBankCardNum = null;
    target.mKvvEditPostReceiveName = null;
    target.mKvvEditReceivePhone = null;
    target.mKvvEditReceiveAddress = null;
    target.mTvInsurePercent = null;
    target.mTvInsurePriceSum = null;
    target.mBtnInsure = null;
    target.mTvPriceTips = null;
    target.mLlInvoiceContainer = null;
    target.mLlSpecContainer = null;
  }
}
