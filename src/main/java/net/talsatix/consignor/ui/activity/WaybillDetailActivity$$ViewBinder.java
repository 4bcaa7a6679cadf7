/*
 * Connects WaybillDetailActivity's view fields and click handler to the inflated layout. bind
 * looks up each view by resource ID in source, casts it to the field's declared type and stores it
 * on the target. The cancel and confirm views also get a click listener that forwards to
 * target.onClick. unbind sets the same fields back to null, so any later read of those fields sees
 * null. bind must run after a layout containing every one of these IDs has been inflated into
 * source.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * Generic over T so the same binder serves WaybillDetailActivity and any subclass. Fields are
 * assigned directly, so they must be non-private and visible from this package.
 */
public class WaybillDetailActivity$$ViewBinder<T extends WaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, and finder decides how it is searched. The local view
   * variable is reused for each lookup. The string passed with each call names the field, so a
   * failed lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the ID is absent, so a layout missing
    // any of these IDs stops binding at that point. castView then converts the view to the field's
    // type: a TextView here, a LinearLayout for rl_startplace, and so on.
    view = finder.findRequiredView(source, R.id.tv_waybillstatus, "field 'mTvWaybillstatus'");
    target.mTvWaybillstatus = finder.castView(view, R.id.tv_waybillstatus, "field 'mTvWaybillstatus'");
    view = finder.findRequiredView(source, R.id.tv_shipname, "field 'mTvShipname'");
    target.mTvShipname = finder.castView(view, R.id.tv_shipname, "field 'mTvShipname'");
    view = finder.findRequiredView(source, R.id.tv_contactname, "field 'mTvContactname'");
    target.mTvContactname = finder.castView(view, R.id.tv_contactname, "field 'mTvContactname'");
    view = finder.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone'");
    target.mIvCallphone = finder.castView(view, R.id.iv_callphone, "field 'mIvCallphone'");
    view = finder.findRequiredView(source, R.id.tv_depth, "field 'mTvDepth'");
    target.mTvDepth = finder.castView(view, R.id.tv_depth, "field 'mTvDepth'");
    view = finder.findRequiredView(source, R.id.tv_tonnage, "field 'mTvTonnage'");
    target.mTvTonnage = finder.castView(view, R.id.tv_tonnage, "field 'mTvTonnage'");
    view = finder.findRequiredView(source, R.id.tv_carryplace, "field 'mTvCarryplace'");
    target.mTvCarryplace = finder.castView(view, R.id.tv_carryplace, "field 'mTvCarryplace'");
    view = finder.findRequiredView(source, R.id.tv_kongzaidate, "field 'mTvKongzaidate'");
    target.mTvKongzaidate = finder.castView(view, R.id.tv_kongzaidate, "field 'mTvKongzaidate'");
    view = finder.findRequiredView(source, R.id.tv_startplace, "field 'mTvStartplace'");
    target.mTvStartplace = finder.castView(view, R.id.tv_startplace, "field 'mTvStartplace'");
    view = finder.findRequiredView(source, R.id.rl_startplace, "field 'mRlStartplace'");
    target.mRlStartplace = finder.castView(view, R.id.rl_startplace, "field 'mRlStartplace'");
    view = finder.findRequiredView(source, R.id.tv_startplacedetail, "field 'mTvStartplacedetail'");
    target.mTvStartplacedetail = finder.castView(view, R.id.tv_startplacedetail, "field 'mTvStartplacedetail'");
    view = finder.findRequiredView(source, R.id.tv_endplace, "field 'mTvEndplace'");
    target.mTvEndplace = finder.castView(view, R.id.tv_endplace, "field 'mTvEndplace'");
    view = finder.findRequiredView(source, R.id.rl_endplace, "field 'mRlEndplace'");
    target.mRlEndplace = finder.castView(view, R.id.rl_endplace, "field 'mRlEndplace'");
    view = finder.findRequiredView(source, R.id.tv_endplacedetail, "field 'mTvEndplacedetail'");
    target.mTvEndplacedetail = finder.castView(view, R.id.tv_endplacedetail, "field 'mTvEndplacedetail'");
    view = finder.findRequiredView(source, R.id.tv_goodsname, "field 'mTvGoodsname'");
    target.mTvGoodsname = finder.castView(view, R.id.tv_goodsname, "field 'mTvGoodsname'");
    view = finder.findRequiredView(source, R.id.tv_goodsnum, "field 'mTvGoodsnum'");
    target.mTvGoodsnum = finder.castView(view, R.id.tv_goodsnum, "field 'mTvGoodsnum'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_carrydate, "field 'mTvCarrydate'");
    target.mTvCarrydate = finder.castView(view, R.id.tv_carrydate, "field 'mTvCarrydate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    // The description names both the field and method 'onClick' because this one view serves two
    // bindings: the field assignment below and the click listener.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // cancel opens one dialog rather than two. doClick passes the clicked view on so that
    // target.onClick can tell the two buttons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm uses the same forwarding as cancel. Both land in the single target.onClick, which
    // switches on the view ID.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancelcause, "field 'mTvCancelcause'");
    target.mTvCancelcause = finder.castView(view, R.id.tv_cancelcause, "field 'mTvCancelcause'");
    view = finder.findRequiredView(source, R.id.rl_cancelcause, "field 'mRlCancelcause'");
    target.mRlCancelcause = finder.castView(view, R.id.rl_cancelcause, "field 'mRlCancelcause'");
    view = finder.findRequiredView(source, R.id.iv_evaluate, "field 'mIvEvaluate'");
    target.mIvEvaluate = finder.castView(view, R.id.iv_evaluate, "field 'mIvEvaluate'");
    view = finder.findRequiredView(source, R.id.fl_evaluate, "field 'mFlEvaluate'");
    target.mFlEvaluate = finder.castView(view, R.id.fl_evaluate, "field 'mFlEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluatecontent, "field 'mTvEvaluatecontent'");
    target.mTvEvaluatecontent = finder.castView(view, R.id.tv_evaluatecontent, "field 'mTvEvaluatecontent'");
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'mRlEvaluate'");
    target.mRlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'mRlEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'");
    target.mTvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_options, "field 'll_options'");
    target.ll_options = finder.castView(view, R.id.ll_options, "field 'll_options'");
    view = finder.findRequiredView(source, R.id.iv_id_verify_state, "field 'mIvIdVerifyState'");
    target.mIvIdVerifyState = finder.castView(view, R.id.iv_id_verify_state, "field 'mIvIdVerifyState'");
    // These resource IDs are camel case (tvCarryTime), unlike the underscore IDs above. Each one
    // must match the layout exactly, or the required lookup fails.
    view = finder.findRequiredView(source, R.id.tvCarryTime, "field 'mTvCarryTime'");
    target.mTvCarryTime = finder.castView(view, R.id.tvCarryTime, "field 'mTvCarryTime'");
    view = finder.findRequiredView(source, R.id.tvCarryTimeRight, "field 'mTvCarryTimeRight'");
    target.mTvCarryTimeRight = finder.castView(view, R.id.tvCarryTimeRight, "field 'mTvCarryTimeRight'");
    view = finder.findRequiredView(source, R.id.ll_startplace_detail, "field 'mLlStartplaceDetail'");
    target.mLlStartplaceDetail = finder.castView(view, R.id.ll_startplace_detail, "field 'mLlStartplaceDetail'");
    view = finder.findRequiredView(source, R.id.ll_endplace_detail, "field 'mLlEndplaceDetail'");
    target.mLlEndplaceDetail = finder.castView(view, R.id.ll_endplace_detail, "field 'mLlEndplaceDetail'");
    view = finder.findRequiredView(source, R.id.tv_cockpit, "field 'mTvCockpit'");
    target.mTvCockpit = finder.castView(view, R.id.tv_cockpit, "field 'mTvCockpit'");
    view = finder.findRequiredView(source, R.id.tv_load_draught, "field 'mTvLoadDraught'");
    target.mTvLoadDraught = finder.castView(view, R.id.tv_load_draught, "field 'mTvLoadDraught'");
  }

  /**
   * Nulls each field assigned in bind, in the same order, which releases the target's references
   * to the views. After this, code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mTvWaybillstatus = null;
    target.mTvShipname = null;
    target.mTvContactname = null;
    target.mIvCallphone = null;
    target.mTvDepth = null;
    target.mTvTonnage = null;
    target.mTvCarryplace = null;
    target.mTvKongzaidate = null;
    target.mTvStartplace = null;
    target.mRlStartplace = null;
    target.mTvStartplacedetail = null;
    target.mTvEndplace = null;
    target.mRlEndplace = null;
    target.mTvEndplacedetail = null;
    target.mTvGoodsname = null;
    target.mTvGoodsnum = null;
    target.mTvFreight = null;
    target.mTvCarrydate = null;
    target.mTvRemark = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvCancelcause = null;
    target.mRlCancelcause = null;
    target.mIvEvaluate = null;
    target.mFlEvaluate = null;
    target.mTvEvaluatecontent = null;
    target.mRlEvaluate = null;
    target.mTvEvaluate = null;
    target.ll_options = null;
    target.mIvIdVerifyState = null;
    target.mTvCarryTime = null;
    target.mTvCarryTimeRight = null;
    target.mLlStartplaceDetail = null;
    target.mLlEndplaceDetail = null;
    target.mTvCockpit = null;
    target.mTvLoadDraught = null;
  }
}
