/*
 * Attaches a ShipRecommendHolder's eight view fields to the views of its row. bind finds each id
 * in source and casts it to the field's declared type. unbind sets every one of those fields back
 * to null so the holder stops referencing the row.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ShipRecommendHolder$$ViewBinder<T extends net.talsatix.consignor.holder.ShipRecommendHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id by naming the quoted field. castView fails when the
    // view's class does not match the field, such as a view under ivIdentity or iv_callphone that
    // is not an ImageView.
    view = finder.findRequiredView(source, R.id.tvShipName, "field 'mTvShipName'");
    target.mTvShipName = finder.castView(view, R.id.tvShipName, "field 'mTvShipName'");
    view = finder.findRequiredView(source, R.id.ivIdentity, "field 'mIvIdentity'");
    target.mIvIdentity = finder.castView(view, R.id.ivIdentity, "field 'mIvIdentity'");
    view = finder.findRequiredView(source, R.id.tvCarry, "field 'mTvCarry'");
    target.mTvCarry = finder.castView(view, R.id.tvCarry, "field 'mTvCarry'");
    view = finder.findRequiredView(source, R.id.tvCarryTime, "field 'mTvCarryTime'");
    target.mTvCarryTime = finder.castView(view, R.id.tvCarryTime, "field 'mTvCarryTime'");
    view = finder.findRequiredView(source, R.id.tvCarryDate, "field 'mTvCarryDate'");
    target.mTvCarryDate = finder.castView(view, R.id.tvCarryDate, "field 'mTvCarryDate'");
    view = finder.findRequiredView(source, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    target.mTvCarryPlace = finder.castView(view, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    view = finder.findRequiredView(source, R.id.tvNavigatingZone, "field 'mTvNavigatingZone'");
    target.mTvNavigatingZone = finder.castView(view, R.id.tvNavigatingZone, "field 'mTvNavigatingZone'");
    view = finder.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone'");
    target.mIvCallphone = finder.castView(view, R.id.iv_callphone, "field 'mIvCallphone'");
  }

  /**
   * Clears exactly the fields set in bind. A field added to one method must be added to the other,
   * or it either keeps its view after unbind or is never set.
   */
  @Override public void unbind(T target) {
    target.mTvShipName = null;
    target.mIvIdentity = null;
    target.mTvCarry = null;
    target.mTvCarryTime = null;
    target.mTvCarryDate = null;
    target.mTvCarryPlace = null;
    target.mTvNavigatingZone = null;
    target.mIvCallphone = null;
  }
}
