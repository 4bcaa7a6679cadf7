/*
 * ButterKnife binder for the active-card holder. bind looks up the ICCID, usage-info and validity
 * TextViews by id in the source view and stores them in the holder's fields, and unbind clears
 * those three fields.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WifiCardPagerAdapter$MyHolderActive$$ViewBinder<T extends WifiCardPagerAdapter.MyHolderActive> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, and its message
        // carries the quoted field name.
        view = finder.findRequiredView(source, R.id.tv_wifi_iccid, "field 'mTvWifiIccid'");
        target.mTvWifiIccid = finder.castView(view, R.id.tv_wifi_iccid, "field 'mTvWifiIccid'");
        view = finder.findRequiredView(source, R.id.tv_wifi_info, "field 'mTvWifiInfo'");
        target.mTvWifiInfo = finder.castView(view, R.id.tv_wifi_info, "field 'mTvWifiInfo'");
        view = finder.findRequiredView(source, R.id.tv_wifi_validity, "field 'mTvWifiValidity'");
        target.mTvWifiValidity = finder.castView(view, R.id.tv_wifi_validity, "field 'mTvWifiValidity'");
    }

    @Override public void unbind(T target) {
        target.mTvWifiIccid = null;
        target.mTvWifiInfo = null;
        target.mTvWifiValidity = null;
    }
}
