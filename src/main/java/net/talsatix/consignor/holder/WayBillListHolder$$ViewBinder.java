/*
 * Binds the start, end, time, cargo and date fields of a WayBillListHolder to the views found by
 * id in the row, casting each to its field type. unbind nulls all five fields.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WayBillListHolder$$ViewBinder<T extends net.talsatix.consignor.holder.WayBillListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the waybill row layout must contain all five ids or binding
    // fails and names the missing field.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_cargo, "field 'mTvCargo'");
    target.mTvCargo = finder.castView(view, R.id.tv_cargo, "field 'mTvCargo'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  /**
   * Clears the same five fields bind sets, so the holder keeps no row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvTime = null;
    target.mTvCargo = null;
    target.mTvDate = null;
  }
}
