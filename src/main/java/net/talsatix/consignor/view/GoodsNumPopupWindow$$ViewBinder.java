/*
 * Connects a GoodsNumPopupWindow to its views. bind finds each required id in the source, stores
 * tvItem1 through tvItem6 and the view with id view in the target's fields, and attaches a
 * debouncing listener to all eight views that forwards clicks to target.onClick. unbind clears the
 * seven fields.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class GoodsNumPopupWindow$$ViewBinder<T extends net.talsatix.consignor.view.GoodsNumPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the popup layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.tvItem1, "field 'mTvItem1' and method 'onClick'");
    target.mTvItem1 = finder.castView(view, R.id.tvItem1, "field 'mTvItem1'");
    // The debouncing listener lets one click through and ignores rapid repeats, so a quick double
    // tap does not report the selection twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem2, "field 'mTvItem2' and method 'onClick'");
    target.mTvItem2 = finder.castView(view, R.id.tvItem2, "field 'mTvItem2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem3, "field 'mTvItem3' and method 'onClick'");
    target.mTvItem3 = finder.castView(view, R.id.tvItem3, "field 'mTvItem3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem4, "field 'mTvItem4' and method 'onClick'");
    target.mTvItem4 = finder.castView(view, R.id.tvItem4, "field 'mTvItem4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem5, "field 'mTvItem5' and method 'onClick'");
    target.mTvItem5 = finder.castView(view, R.id.tvItem5, "field 'mTvItem5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem6, "field 'mTvItem6' and method 'onClick'");
    target.mTvItem6 = finder.castView(view, R.id.tvItem6, "field 'mTvItem6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view, "field 'mView' and method 'onClick'");
    // The field is a plain View, so it is assigned directly with no cast.
    target.mView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvItem7 gets a click listener but no field, so onClick still receives it while the popup
    // keeps no reference to it.
    view = finder.findRequiredView(source, R.id.tvItem7, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven fields are nulled; the listeners on all eight views stay attached.
   */
  @Override public void unbind(T target) {
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
    target.mTvItem4 = null;
    target.mTvItem5 = null;
    target.mTvItem6 = null;
    target.mView = null;
  }
}
