/*
 * Connects a ShipMessageHolder's five view fields to the views in its row. bind looks up each id
 * in the source view and casts the result into the matching field. unbind sets the same five
 * fields back to null so the holder no longer holds the row's views.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ShipMessageHolder$$ViewBinder<T extends net.talsatix.consignor.holder.ShipMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent. A
    // layout missing any of these ids therefore fails at bind time, not later inside bindData.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.lldetail, "field 'mLldetail'");
    target.mLldetail = finder.castView(view, R.id.lldetail, "field 'mLldetail'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mLldetail = null;
  }
}
