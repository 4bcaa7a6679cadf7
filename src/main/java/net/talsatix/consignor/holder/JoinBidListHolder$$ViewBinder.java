/*
 * Binds a JoinBidListHolder to its row. bind looks up eight required views by id, casts each one
 * and stores it in the matching holder field. unbind sets the same eight fields back to null. No
 * click listeners are attached.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class JoinBidListHolder$$ViewBinder<T extends JoinBidListHolder> implements ButterKnife.ViewBinder<T>  {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvShipName = finder.castView((View) finder.findRequiredView(source,
        R.id.tvShipName, "field 'mTvShipName'"), R.id.tvShipName, "field 'mTvShipName'");
    target.mTvCarry = finder.castView((View) finder.findRequiredView(source,
        R.id.tvCarry, "field 'mTvCarry'"), R.id.tvCarry, "field 'mTvCarry'");
    target.mTvCarryDate = finder.castView((View) finder.findRequiredView(source,
        R.id.tvCarryDate, "field 'mTvCarryDate'"), R.id.tvCarryDate, "field 'mTvCarryDate'");
    target.mTvCarryPlace = finder.castView((View) finder.findRequiredView(source,
        R.id.tvCarryPlace, "field 'mTvCarryPlace'"), R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    target.mTvBidTimeCountDown = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'"), R.id.tv_bid_time_count_down, "field 'mTvBidTimeCountDown'");
    // mTvBidWin is filled from the tv_goods_detail id, so the field name and the layout id differ.
    // Renaming either one means changing both the annotation and this lookup.
    target.mTvBidWin = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_goods_detail, "field 'mTvBidWin'"), R.id.tv_goods_detail, "field 'mTvBidWin'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mIvBidState = finder.castView((View) finder.findRequiredView(source,
        R.id.iv_bid_state, "field 'mIvBidState'"), R.id.iv_bid_state, "field 'mIvBidState'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, leaving the holder with no view references.
    target.mTvShipName = null;
    target.mTvCarry = null;
    target.mTvCarryDate = null;
    target.mTvCarryPlace = null;
    target.mTvBidTimeCountDown = null;
    target.mTvBidWin = null;
    target.mTvTime = null;
    target.mIvBidState = null;
  }
}
