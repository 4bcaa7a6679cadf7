/*
 * Connects ActivityUserRegistInfo's views to its fields and its click handler. bind looks up the
 * header image and the phone text by id and casts each into the target's fields. Taps on the
 * header row go to onClick through a debouncing listener. Each lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ActivityUserRegistInfo$$ViewBinder<T extends ActivityUserRegistInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHeaderIcon, "field 'mivHeaderIcon'");
    target.mivHeaderIcon = finder.castView(view, R.id.ivHeaderIcon, "field 'mivHeaderIcon'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'mtvPhone'");
    target.mtvPhone = finder.castView(view, R.id.tvPhone, "field 'mtvPhone'");
    view = finder.findRequiredView(source, R.id.llHeaderIcon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mivHeaderIcon = null;
    target.mtvPhone = null;
  }
}
