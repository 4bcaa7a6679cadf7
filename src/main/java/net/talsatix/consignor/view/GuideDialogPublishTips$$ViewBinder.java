/*
 * Connects a GuideDialogPublishTips to its image view. bind casts the required view into
 * mGuideIvTips and makes clicks on it call target.onViewClicked through a debouncing listener, and
 * unbind nulls the field.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class GuideDialogPublishTips$$ViewBinder<T extends net.talsatix.consignor.view.GuideDialogPublishTips> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_iv_tips, "field 'mGuideIvTips' and method 'onViewClicked'");
    target.mGuideIvTips = finder.castView(view, R.id.guide_iv_tips, "field 'mGuideIvTips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mGuideIvTips = null;
  }
}
