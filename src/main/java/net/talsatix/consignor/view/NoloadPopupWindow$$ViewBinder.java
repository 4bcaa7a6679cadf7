/*
 * Looks up the five option TextViews and one plain view in the popup's content, stores them in the
 * popup's fields, and sends clicks on all six to the popup's single onClick. bind has to run
 * before any of those fields are read, and unbind sets them back to null. Each click goes through
 * a DebouncingOnClickListener, so a fast double tap is handled once.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class NoloadPopupWindow$$ViewBinder<T extends net.talsatix.consignor.view.NoloadPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source layout, so a layout without tvItem1
    // fails here at bind time instead of leaving a null field. The description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tvItem1, "field 'mTvItem1' and method 'onClick'");
    target.mTvItem1 = finder.castView(view, R.id.tvItem1, "field 'mTvItem1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem2, "field 'mTvItem2' and method 'onClick'");
    target.mTvItem2 = finder.castView(view, R.id.tvItem2, "field 'mTvItem2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem3, "field 'mTvItem3' and method 'onClick'");
    target.mTvItem3 = finder.castView(view, R.id.tvItem3, "field 'mTvItem3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem4, "field 'mTvItem4' and method 'onClick'");
    target.mTvItem4 = finder.castView(view, R.id.tvItem4, "field 'mTvItem4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvItem5, "field 'mTvItem5' and method 'onClick'");
    target.mTvItem5 = finder.castView(view, R.id.tvItem5, "field 'mTvItem5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // mView is kept as a plain View, so no cast is needed. Its click reaches the same onClick,
    // which treats it as closing without a choice.
    view = finder.findRequiredView(source, R.id.view, "field 'mView' and method 'onClick'");
    target.mView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the popup's references are dropped; the click listeners stay on the views.
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
    target.mTvItem4 = null;
    target.mTvItem5 = null;
    target.mView = null;
  }
}
