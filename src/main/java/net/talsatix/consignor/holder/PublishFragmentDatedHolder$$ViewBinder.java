/*
 * Binds the view fields of a PublishFragmentDatedHolder and routes clicks on two views to its
 * onClick. bind finds each view by id, stores the field views and attaches listeners; unbind nulls
 * the stored fields.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class PublishFragmentDatedHolder$$ViewBinder<T extends net.talsatix.consignor.holder.PublishFragmentDatedHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The llGoodsDetail view both fills a field and gets a listener, so its description names both
    // uses in any lookup error.
    view = finder.findRequiredView(source, R.id.llGoodsDetail, "field 'mLlGoodsDetail' and method 'onClick'");
    target.mLlGoodsDetail = finder.castView(view, R.id.llGoodsDetail, "field 'mLlGoodsDetail'");
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive right after one it has
    // passed on, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_republish is looked up only to attach its listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_republish, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvTime = null;
    target.mTvCargo = null;
    target.mTvDate = null;
    target.mLlGoodsDetail = null;
  }
}
