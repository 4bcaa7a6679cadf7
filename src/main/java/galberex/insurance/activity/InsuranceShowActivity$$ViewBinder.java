/*
 * Wires each view field and both button click handlers of an InsuranceShowActivity to views found
 * in a layout, then clears those fields again on unbind. bind handles one field at a time.
 * findRequiredView locates the view by resource id, and castView converts it to the field's
 * declared type, so the result can be assigned directly to a KeyValueView, Button, TextView or
 * LinearLayout field. The two buttons also get listeners that forward to the activity's
 * onViewClicked, which branches on the clicked view's id. unbind only nulls the fields that bind
 * assigned.
 */
package galberex.insurance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

/**
 * The bound on T lets the binder write InsuranceShowActivity's package-private fields directly,
 * which works only because both classes share a package.
 */
public class InsuranceShowActivity$$ViewBinder<T extends InsuranceShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for ids. An id missing from it makes
   * findRequiredView throw, and the quoted description names the field in the error, so a layout
   * lacking one of these ids fails during bind rather than leaving a null field to break later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; its value only matters between a find and
    // the cast or listener call that follows.
    View view;
    // Each pair of lines runs in the same order, find then cast; castView fails with the field
    // description if the view in the layout is not of the field's type.
    view = finder.findRequiredView(source, R.id.kvv_goods_kind, "field 'mKvvGoodsKind'");
    target.mKvvGoodsKind = finder.castView(view, R.id.kvv_goods_kind, "field 'mKvvGoodsKind'");
    view = finder.findRequiredView(source, R.id.kvv_ship_age, "field 'mKvvShipAge'");
    target.mKvvShipAge = finder.castView(view, R.id.kvv_ship_age, "field 'mKvvShipAge'");
    view = finder.findRequiredView(source, R.id.kvv_insurance_price, "field 'mKvvInsurancePrice'");
    target.mKvvInsurancePrice = finder.castView(view, R.id.kvv_insurance_price, "field 'mKvvInsurancePrice'");
    view = finder.findRequiredView(source, R.id.kvv_insurance_people_name, "field 'mKvvInsurancePeopleName'");
    target.mKvvInsurancePeopleName = finder.castView(view, R.id.kvv_insurance_people_name, "field 'mKvvInsurancePeopleName'");
    view = finder.findRequiredView(source, R.id.kvv_insurance_type, "field 'mKvvInsuranceType'");
    target.mKvvInsuranceType = finder.castView(view, R.id.kvv_insurance_type, "field 'mKvvInsuranceType'");
    view = finder.findRequiredView(source, R.id.kvv_insurance_id_num, "field 'mKvvInsuranceIdNum'");
    target.mKvvInsuranceIdNum = finder.castView(view, R.id.kvv_insurance_id_num, "field 'mKvvInsuranceIdNum'");
    view = finder.findRequiredView(source, R.id.kvv_by_people_name, "field 'mKvvByPeopleName'");
    target.mKvvByPeopleName = finder.castView(view, R.id.kvv_by_people_name, "field 'mKvvByPeopleName'");
    view = finder.findRequiredView(source, R.id.kvv_ship_id_num, "field 'mKvvShipIdNum'");
    target.mKvvShipIdNum = finder.castView(view, R.id.kvv_ship_id_num, "field 'mKvvShipIdNum'");
    view = finder.findRequiredView(source, R.id.kvv_start_date, "field 'mKvvStartDate'");
    target.mKvvStartDate = finder.castView(view, R.id.kvv_start_date, "field 'mKvvStartDate'");
    view = finder.findRequiredView(source, R.id.kvv_start_place, "field 'mKvvStartPlace'");
    target.mKvvStartPlace = finder.castView(view, R.id.kvv_start_place, "field 'mKvvStartPlace'");
    view = finder.findRequiredView(source, R.id.kvv_end_place, "field 'mKvvEndPlace'");
    target.mKvvEndPlace = finder.castView(view, R.id.kvv_end_place, "field 'mKvvEndPlace'");
    view = finder.findRequiredView(source, R.id.kvv_mid_place, "field 'mKvvMidPlace'");
    target.mKvvMidPlace = finder.castView(view, R.id.kvv_mid_place, "field 'mKvvMidPlace'");
    view = finder.findRequiredView(source, R.id.kvv_ship_age_detail, "field 'mKvvShipAgeDetail'");
    target.mKvvShipAgeDetail = finder.castView(view, R.id.kvv_ship_age_detail, "field 'mKvvShipAgeDetail'");
    view = finder.findRequiredView(source, R.id.kvv_invoice_type, "field 'mKvvInvoiceType'");
    target.mKvvInvoiceType = finder.castView(view, R.id.kvv_invoice_type, "field 'mKvvInvoiceType'");
    view = finder.findRequiredView(source, R.id.kvv_invoice_head, "field 'mKvvInvoiceHead'");
    target.mKvvInvoiceHead = finder.castView(view, R.id.kvv_invoice_head, "field 'mKvvInvoiceHead'");
    view = finder.findRequiredView(source, R.id.kvv_place_name, "field 'mKvvPlaceName'");
    target.mKvvPlaceName = finder.castView(view, R.id.kvv_place_name, "field 'mKvvPlaceName'");
    view = finder.findRequiredView(source, R.id.kvv_taxpayer_id_code, "field 'mKvvTaxpayerIdCode'");
    target.mKvvTaxpayerIdCode = finder.castView(view, R.id.kvv_taxpayer_id_code, "field 'mKvvTaxpayerIdCode'");
    view = finder.findRequiredView(source, R.id.kvv_place_reg_address, "field 'mKvvPlaceRegAddress'");
    target.mKvvPlaceRegAddress = finder.castView(view, R.id.kvv_place_reg_address, "field 'mKvvPlaceRegAddress'");
    view = finder.findRequiredView(source, R.id.kvv_place_reg_phone, "field 'mKvvPlaceRegPhone'");
    target.mKvvPlaceRegPhone = finder.castView(view, R.id.kvv_place_reg_phone, "field 'mKvvPlaceRegPhone'");
    view = finder.findRequiredView(source, R.id.kvv_reg_bank, "field 'mKvvRegBank'");
    target.mKvvRegBank = finder.castView(view, R.id.kvv_reg_bank, "field 'mKvvRegBank'");
    view = finder.findRequiredView(source, R.id.kvv_bank_card_num, "field 'mKvvBankCardNum'");
    target.mKvvBankCardNum = finder.castView(view, R.id.kvv_bank_card_num, "field 'mKvvBankCardNum'");
    view = finder.findRequiredView(source, R.id.kvv_post_receive_name, "field 'mKvvPostReceiveName'");
    target.mKvvPostReceiveName = finder.castView(view, R.id.kvv_post_receive_name, "field 'mKvvPostReceiveName'");
    view = finder.findRequiredView(source, R.id.kvv_receive_phone, "field 'mKvvReceivePhone'");
    target.mKvvReceivePhone = finder.castView(view, R.id.kvv_receive_phone, "field 'mKvvReceivePhone'");
    view = finder.findRequiredView(source, R.id.kvv_receive_address, "field 'mKvvReceiveAddress'");
    target.mKvvReceiveAddress = finder.castView(view, R.id.kvv_receive_address, "field 'mKvvReceiveAddress'");
    // The description names both the field and onViewClicked because this one view serves two
    // bindings: it is cast for the field and also given the click listener.
    view = finder.findRequiredView(source, R.id.btn_back_edit, "field 'mBtnBackEdit' and method 'onViewClicked'");
    target.mBtnBackEdit = finder.castView(view, R.id.btn_back_edit, "field 'mBtnBackEdit'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a quick double tap reaches onViewClicked once; doClick passes the clicked view
    // through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the back-edit button: both listeners call the same onViewClicked, which does
    // nothing for an id it has no case for.
    view = finder.findRequiredView(source, R.id.btn_insure, "field 'mBtnInsure' and method 'onViewClicked'");
    target.mBtnInsure = finder.castView(view, R.id.btn_insure, "field 'mBtnInsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The clause text view is bound as a plain field; its clickable spans are added later by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'mTvClause'");
    target.mTvClause = finder.castView(view, R.id.tv_clause, "field 'mTvClause'");
    view = finder.findRequiredView(source, R.id.kvv_goods_kind_detail, "field 'mKvvGoodsKindDetail'");
    target.mKvvGoodsKindDetail = finder.castView(view, R.id.kvv_goods_kind_detail, "field 'mKvvGoodsKindDetail'");
    view = finder.findRequiredView(source, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    target.mKvvGoodsName = finder.castView(view, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_goods_num, "field 'mKvvGoodsNum'");
    target.mKvvGoodsNum = finder.castView(view, R.id.kvv_goods_num, "field 'mKvvGoodsNum'");
    // These two containers get no listeners; the activity only shows or hides them according to
    // the invoice type.
    view = finder.findRequiredView(source, R.id.ll_invoice_spec_container, "field 'mLlSpecContainer'");
    target.mLlSpecContainer = finder.castView(view, R.id.ll_invoice_spec_container, "field 'mLlSpecContainer'");
    view = finder.findRequiredView(source, R.id.ll_invoice_container, "field 'mLlInvoiceContainer'");
    target.mLlInvoiceContainer = finder.castView(view, R.id.ll_invoice_container, "field 'mLlInvoiceContainer'");
    // bind ends with the two premium labels, which the activity fills after computing the premium
    // from the insured sum and rate.
    view = finder.findRequiredView(source, R.id.tv_insure_percent, "field 'mTvInsurePercent'");
    target.mTvInsurePercent = finder.castView(view, R.id.tv_insure_percent, "field 'mTvInsurePercent'");
    view = finder.findRequiredView(source, R.id.tv_insure_price_sum, "field 'mTvInsurePriceSum'");
    target.mTvInsurePriceSum = finder.castView(view, R.id.tv_insure_price_sum, "field 'mTvInsurePriceSum'");
  }

  /**
   * Sets every field assigned in bind back to null so the activity no longer holds the views after
   * unbinding; the click listeners set on the two buttons are left on the views and are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.mKvvGoodsKind = null;
    target.mKvvShipAge = null;
    target.mKvvInsurancePrice = null;
    target.mKvvInsurancePeopleName = null;
    target.mKvvInsuranceType = null;
    target.mKvvInsuranceIdNum = null;
    target.mKvvByPeopleName = null;
    target.mKvvShipIdNum = null;
    target.mKvvStartDate = null;
    target.mKvvStartPlace = null;
    target.mKvvEndPlace = null;
    target.mKvvMidPlace = null;
    target.mKvvShipAgeDetail = null;
    target.mKvvInvoiceType = null;
    target.mKvvInvoiceHead = null;
    target.mKvvPlaceName = null;
    target.mKvvTaxpayerIdCode = null;
    target.mKvvPlaceRegAddress = null;
    target.mKvvPlaceRegPhone = null;
    target.mKvvRegBank = null;
    target.mKvvBankCardNum = null;
    target.mKvvPostReceiveName = null;
    target.mKvvReceivePhone = null;
    target.mKvvReceiveAddress = null;
    target.mBtnBackEdit = null;
    target.mBtnInsure = null;
    target.mTvClause = null;
    target.mKvvGoodsKindDetail = null;
    target.mKvvGoodsName = null;
    target.mKvvGoodsNum = null;
    target.mLlSpecContainer = null;
    target.mLlInvoiceContainer = null;
    target.mTvInsurePercent = null;
    target.mTvInsurePriceSum = null;
  }
}
