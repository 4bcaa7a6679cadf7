/*
 * Binds the holder's two text views by finding each required id in the source and casting it into
 * the matching field; unbind nulls both fields so the holder stops referencing the views.
 */
package net.talsatix.consignor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class BidDetailRecordListAdapter$BidDetailRecordListHolder$$ViewBinder<T extends BidDetailRecordListAdapter.BidDetailRecordListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the layout lacks this id, so the item
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_bid_user, "field 'mTvBidUser'");
    target.mTvBidUser = finder.castView(view, R.id.tv_bid_user, "field 'mTvBidUser'");
    view = finder.findRequiredView(source, R.id.tv_bid_time, "field 'mTvBidTime'");
    target.mTvBidTime = finder.castView(view, R.id.tv_bid_time, "field 'mTvBidTime'");
  }

  @Override public void unbind(T target) {
    target.mTvBidUser = null;
    target.mTvBidTime = null;
  }
}
