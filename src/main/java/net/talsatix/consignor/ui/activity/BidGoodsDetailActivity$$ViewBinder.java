/*
 * Connects each of the thirteen view fields of a BidGoodsDetailActivity to the view with the
 * matching layout id, and later disconnects them. bind looks up every id in source with
 * finder.findRequiredView, then casts it with finder.castView to the field's declared type and
 * assigns it straight into the target. unbind sets the same thirteen fields back to null, so the
 * activity stops referencing those views. bind must run after the layout holding all these ids
 * exists, and unbind must list the same fields that bind assigns.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * The bound on T lets this binder write BidGoodsDetailActivity's package-private fields directly,
 * which works only because both classes share a package.
 */
public class BidGoodsDetailActivity$$ViewBinder<T extends BidGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail rather than
   * leave a field null; the quoted field name in each call labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is stored, so the order of the
    // pairs does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.tv_bid_user, "field 'mTvBidUser'");
    target.mTvBidUser = finder.castView(view, R.id.tv_bid_user, "field 'mTvBidUser'");
    view = finder.findRequiredView(source, R.id.tv_bid_num, "field 'mTvBidNum'");
    target.mTvBidNum = finder.castView(view, R.id.tv_bid_num, "field 'mTvBidNum'");
    view = finder.findRequiredView(source, R.id.kvv_goods_start, "field 'mKvvGoodsStart'");
    target.mKvvGoodsStart = finder.castView(view, R.id.kvv_goods_start, "field 'mKvvGoodsStart'");
    view = finder.findRequiredView(source, R.id.kvv_goods_start_detail, "field 'mKvvGoodsStartDetail'");
    target.mKvvGoodsStartDetail = finder.castView(view, R.id.kvv_goods_start_detail, "field 'mKvvGoodsStartDetail'");
    view = finder.findRequiredView(source, R.id.kvv_goods_end, "field 'mKvvGoodsEnd'");
    target.mKvvGoodsEnd = finder.castView(view, R.id.kvv_goods_end, "field 'mKvvGoodsEnd'");
    view = finder.findRequiredView(source, R.id.kvv_goods_end_detail, "field 'mKvvGoodsEndDetail'");
    target.mKvvGoodsEndDetail = finder.castView(view, R.id.kvv_goods_end_detail, "field 'mKvvGoodsEndDetail'");
    view = finder.findRequiredView(source, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    target.mKvvGoodsName = finder.castView(view, R.id.kvv_goods_name, "field 'mKvvGoodsName'");
    view = finder.findRequiredView(source, R.id.kvv_goods_ton, "field 'mKvvGoodsTon'");
    target.mKvvGoodsTon = finder.castView(view, R.id.kvv_goods_ton, "field 'mKvvGoodsTon'");
    view = finder.findRequiredView(source, R.id.kvv_goods_date, "field 'mKvvGoodsDate'");
    target.mKvvGoodsDate = finder.castView(view, R.id.kvv_goods_date, "field 'mKvvGoodsDate'");
    view = finder.findRequiredView(source, R.id.kvv_goods_remark, "field 'mKvvGoodsRemark'");
    target.mKvvGoodsRemark = finder.castView(view, R.id.kvv_goods_remark, "field 'mKvvGoodsRemark'");
    view = finder.findRequiredView(source, R.id.tv_bid_record_num, "field 'mTvBidRecordNum'");
    target.mTvBidRecordNum = finder.castView(view, R.id.tv_bid_record_num, "field 'mTvBidRecordNum'");
    view = finder.findRequiredView(source, R.id.lv_bid_record, "field 'mLvBidRecord'");
    target.mLvBidRecord = finder.castView(view, R.id.lv_bid_record, "field 'mLvBidRecord'");
    view = finder.findRequiredView(source, R.id.ll_bid_record_container, "field 'mLlRecordContainer'");
    target.mLlRecordContainer = finder.castView(view, R.id.ll_bid_record_container, "field 'mLlRecordContainer'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, releasing the activity's hold
   * on the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.mTvBidUser = null;
    target.mTvBidNum = null;
    target.mKvvGoodsStart = null;
    target.mKvvGoodsStartDetail = null;
    target.mKvvGoodsEnd = null;
    target.mKvvGoodsEndDetail = null;
    target.mKvvGoodsName = null;
    target.mKvvGoodsTon = null;
    target.mKvvGoodsDate = null;
    target.mKvvGoodsRemark = null;
    target.mTvBidRecordNum = null;
    target.mLvBidRecord = null;
    target.mLlRecordContainer = null;
  }
}
