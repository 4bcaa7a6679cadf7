/*
 * Looks up each view that BidShipDetailActivity's @Bind fields name in the source, casts it to the
 * field's type and stores it on the target. It also connects the bid button's clicks to the
 * activity's onViewClicked. bind must run before the activity touches any of these fields, and
 * unbind nulls the same twelve fields afterwards.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class BidShipDetailActivity$$ViewBinder<T extends BidShipDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails the same way when the view does not match the field's type. A layout that
    // lacks any of these ids therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_bid_user, "field 'mTvBidUser'");
    target.mTvBidUser = finder.castView(view, R.id.tv_bid_user, "field 'mTvBidUser'");
    view = finder.findRequiredView(source, R.id.tv_bid_num, "field 'mTvBidNum'");
    target.mTvBidNum = finder.castView(view, R.id.tv_bid_num, "field 'mTvBidNum'");
    view = finder.findRequiredView(source, R.id.kvv_ship_date, "field 'mKvvShipDate'");
    target.mKvvShipDate = finder.castView(view, R.id.kvv_ship_date, "field 'mKvvShipDate'");
    view = finder.findRequiredView(source, R.id.kvv_ship_address, "field 'mKvvShipAddress'");
    target.mKvvShipAddress = finder.castView(view, R.id.kvv_ship_address, "field 'mKvvShipAddress'");
    view = finder.findRequiredView(source, R.id.kvv_ship_address_detail, "field 'mKvvShipAddressDetail'");
    target.mKvvShipAddressDetail = finder.castView(view, R.id.kvv_ship_address_detail, "field 'mKvvShipAddressDetail'");
    view = finder.findRequiredView(source, R.id.kvv_ship_min_ton, "field 'mKvvShipMinTon'");
    target.mKvvShipMinTon = finder.castView(view, R.id.kvv_ship_min_ton, "field 'mKvvShipMinTon'");
    view = finder.findRequiredView(source, R.id.kvv_ship_ton, "field 'mKvvShipTon'");
    target.mKvvShipTon = finder.castView(view, R.id.kvv_ship_ton, "field 'mKvvShipTon'");
    view = finder.findRequiredView(source, R.id.kvv_ship_remark, "field 'mKvvShipRemark'");
    target.mKvvShipRemark = finder.castView(view, R.id.kvv_ship_remark, "field 'mKvvShipRemark'");
    view = finder.findRequiredView(source, R.id.tv_bid_record_num, "field 'mTvBidRecordNum'");
    target.mTvBidRecordNum = finder.castView(view, R.id.tv_bid_record_num, "field 'mTvBidRecordNum'");
    view = finder.findRequiredView(source, R.id.lv_bid_record, "field 'mLvBidRecord'");
    target.mLvBidRecord = finder.castView(view, R.id.lv_bid_record, "field 'mLvBidRecord'");
    // The button view is both stored and given a listener, so the description names the field and
    // the method; a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.btn_bid, "field 'mBtnBid' and method 'onViewClicked'");
    target.mBtnBid = finder.castView(view, R.id.btn_bid, "field 'mBtnBid'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // should open one bid dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bid_record_container, "field 'mLlRecordContainer'");
    target.mLlRecordContainer = finder.castView(view, R.id.ll_bid_record_container, "field 'mLlRecordContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field set in bind means the activity no longer points at the old views; any
    // access to these fields after unbind meets null.
    target.mTvBidUser = null;
    target.mTvBidNum = null;
    target.mKvvShipDate = null;
    target.mKvvShipAddress = null;
    target.mKvvShipAddressDetail = null;
    target.mKvvShipMinTon = null;
    target.mKvvShipTon = null;
    target.mKvvShipRemark = null;
    target.mTvBidRecordNum = null;
    target.mLvBidRecord = null;
    target.mBtnBid = null;
    target.mLlRecordContainer = null;
  }
}
