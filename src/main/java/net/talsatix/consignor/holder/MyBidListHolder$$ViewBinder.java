/*
 * Connects the nine view fields of a MyBidListHolder to views under the source object. bind finds
 * each view by id and casts it to the field type, and unbind nulls all nine so the holder no
 * longer references the row's views.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class MyBidListHolder$$ViewBinder<T extends net.talsatix.consignor.holder.MyBidListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a mismatched view type stops binding with an error
   * naming the field, such as 'mIvConuntIcon' for R.id.iv_count_icon.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_cargo, "field 'mTvCargo'");
    target.mTvCargo = finder.castView(view, R.id.tv_cargo, "field 'mTvCargo'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'");
    target.mTvBidTimeCountDown = finder.castView(view, R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.llGoodsDetail, "field 'mLlGoodsDetail'");
    target.mLlGoodsDetail = finder.castView(view, R.id.llGoodsDetail, "field 'mLlGoodsDetail'");
    view = finder.findRequiredView(source, R.id.iv_count_icon, "field 'mIvConuntIcon'");
    target.mIvConuntIcon = finder.castView(view, R.id.iv_count_icon, "field 'mIvConuntIcon'");
    view = finder.findRequiredView(source, R.id.iv_bid_state, "field 'mIvBidState'");
    target.mIvBidState = finder.castView(view, R.id.iv_bid_state, "field 'mIvBidState'");
  }

  /**
   * Clears exactly the fields bind sets, so a field added to the holder must be added to both
   * methods.
   */
  @Override public void unbind(T target) {
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvCargo = null;
    target.mTvDate = null;
    target.mTvBidTimeCountDown = null;
    target.mTvTime = null;
    target.mLlGoodsDetail = null;
    target.mIvConuntIcon = null;
    target.mIvBidState = null;
  }
}
