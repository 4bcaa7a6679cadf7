/*
 * Wires AdActivity's views and clicks. The ad image is bound to mIvAdImage and also gets a click
 * listener, and the timer text is bound to mTvTimer. The skip row gets only a listener. Both
 * listeners call the same onViewClicked, which tells them apart by view id, and debouncing drops
 * rapid repeated taps. unbind clears only the two fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAdImage, "field 'mIvAdImage' and method 'onViewClicked'");
    target.mIvAdImage = finder.castView(view, R.id.ivAdImage, "field 'mIvAdImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTimer, "field 'mTvTimer'");
    target.mTvTimer = finder.castView(view, R.id.tvTimer, "field 'mTvTimer'");
    view = finder.findRequiredView(source, R.id.ll_skip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvAdImage = null;
    target.mTvTimer = null;
  }
}
