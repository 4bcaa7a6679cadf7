/*
 * ButterKnife binder for the inactive-card holder. It binds only the ICCID TextView by id and sets
 * it back to null on unbind, so that id must exist in the inactive layout.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WifiCardPagerAdapter$MyHolderUnActive$$ViewBinder<T extends WifiCardPagerAdapter.MyHolderUnActive> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wifi_iccid, "field 'mTvWifiIccid'");
    target.mTvWifiIccid = finder.castView(view, R.id.tv_wifi_iccid, "field 'mTvWifiIccid'");
  }

  @Override public void unbind(T target) {
    target.mTvWifiIccid = null;
  }
}
