/*
 * Attaches BidListHolder's seven view fields to views found by resource ID under source. Each view
 * must exist and must match its field's type. unbind sets the same seven fields back to null.
 * BidListHolder.bindData writes to all seven, so bind must have run on the row first.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class BidListHolder$$ViewBinder<T extends BidListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or mistyped view makes ButterKnife throw with the quoted field name, and binding
   * stops at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShipName, "field 'mTvShipName'");
    target.mTvShipName = finder.castView(view, R.id.tvShipName, "field 'mTvShipName'");
    view = finder.findRequiredView(source, R.id.tvCarry, "field 'mTvCarry'");
    target.mTvCarry = finder.castView(view, R.id.tvCarry, "field 'mTvCarry'");
    view = finder.findRequiredView(source, R.id.tvCarryDate, "field 'mTvCarryDate'");
    target.mTvCarryDate = finder.castView(view, R.id.tvCarryDate, "field 'mTvCarryDate'");
    view = finder.findRequiredView(source, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    target.mTvCarryPlace = finder.castView(view, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    view = finder.findRequiredView(source, R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'");
    target.mTvBidTimeCountDown = finder.castView(view, R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_bid_state, "field 'mIvBidState'");
    target.mIvBidState = finder.castView(view, R.id.iv_bid_state, "field 'mIvBidState'");
  }

  @Override public void unbind(T target) {
    target.mTvShipName = null;
    target.mTvCarry = null;
    target.mTvCarryDate = null;
    target.mTvCarryPlace = null;
    target.mTvBidTimeCountDown = null;
    target.mTvTime = null;
    target.mIvBidState = null;
  }
}
