/*
 * Connects a BidNoticeListHolder to its row views. bind looks up six required views in source by
 * layout id, casts each one and stores it in the holder's matching field. unbind sets the same six
 * fields back to null.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class BidNoticeListHolder$$ViewBinder<T extends BidNoticeListHolder> implements ButterKnife.ViewBinder<T>  {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // that lacks any of these ids cannot be bound.
    target.mIvBidHead = finder.castView((View) finder.findRequiredView(source,
        R.id.iv_bid_head, "field 'mIvBidHead'"), R.id.iv_bid_head, "field 'mIvBidHead'");
    target.mTvType = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
    target.mTvBidNum = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_bid_num, "field 'mTvBidNum'"), R.id.tv_bid_num, "field 'mTvBidNum'");
    target.mTvBidOpenTime = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_bid_open_time, "field 'mTvBidOpenTime'"), R.id.tv_bid_open_time, "field 'mTvBidOpenTime'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the holder keeps no view references
    // afterwards.
    target.mIvBidHead = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvPrice = null;
    target.mTvBidNum = null;
    target.mTvBidOpenTime = null;
  }
}
