/*
 * Wires ImageShowActivity's views at runtime. bind looks up each view by id in source, casts it
 * and stores it in the target's package-visible field, and unbind nulls those same fields. The
 * layout must already be set when bind runs, or the required lookups fail and name the quoted
 * field.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ImageShowViewPager;

public class ImageShowActivity$$ViewBinder<T extends ImageShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.isvPager, "field 'mIsvPager'");
    target.mIsvPager = finder.castView(view, R.id.isvPager, "field 'mIsvPager'");
    // The return button's view both fills a field and gets a click listener. The debouncing
    // listener drops rapid repeat taps before forwarding to target.onClick.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'mIvReturn' and method 'onClick'");
    target.mIvReturn = finder.castView(view, R.id.ivReturn, "field 'mIvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPageNumber, "field 'mTvPageNumber'");
    target.mTvPageNumber = finder.castView(view, R.id.tvPageNumber, "field 'mTvPageNumber'");
    view = finder.findRequiredView(source, R.id.full_image_root, "field 'mFullImageRoot'");
    target.mFullImageRoot = finder.castView(view, R.id.full_image_root, "field 'mFullImageRoot'");
  }

  @Override
  public void unbind(T target) {
    target.mIsvPager = null;
    target.mIvReturn = null;
    target.mTvPageNumber = null;
    target.mFullImageRoot = null;
  }
}
