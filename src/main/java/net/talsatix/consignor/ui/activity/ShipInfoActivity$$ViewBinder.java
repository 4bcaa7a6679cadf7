/*
 * Binds the required WebView with id wv_shipinfo from the source into the activity's wvShipinfo
 * field, so binding fails if that view is missing, and clears the field again on unbind.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ShipInfoActivity$$ViewBinder<T extends ShipInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_shipinfo, "field 'wvShipinfo'");
    target.wvShipinfo = finder.castView(view, R.id.wv_shipinfo, "field 'wvShipinfo'");
  }

  @Override public void unbind(T target) {
    target.wvShipinfo = null;
  }
}
