/*
 * Binds the ship row holder's single name text view by its required id, casting it into the field;
 * unbind clears that field so the holder no longer references the view.
 */
package net.talsatix.consignor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class CameraShipListAdapter$MyHolder$$ViewBinder<T extends CameraShipListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_camera_ship_name, "field 'mTvItemCameraShipName'");
    target.mTvItemCameraShipName = finder.castView(view, R.id.tv_item_camera_ship_name, "field 'mTvItemCameraShipName'");
  }

  @Override public void unbind(T target) {
    target.mTvItemCameraShipName = null;
  }
}
