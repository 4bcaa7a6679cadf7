/*
 * Connects four fields of the camera row holder to views found by id in the source. The two image
 * views and the name text view are cast to their field types, while the divider is stored as a
 * plain View. Unbinding nulls all four fields.
 */
package net.talsatix.consignor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class CameraListAdapter$MyHolder$$ViewBinder<T extends CameraListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_camera, "field 'mIvItemCamera'");
    target.mIvItemCamera = finder.castView(view, R.id.iv_item_camera, "field 'mIvItemCamera'");
    view = finder.findRequiredView(source, R.id.tv_item_camera_name, "field 'mTvItemCameraName'");
    target.mTvItemCameraName = finder.castView(view, R.id.tv_item_camera_name, "field 'mTvItemCameraName'");
    view = finder.findRequiredView(source, R.id.ivm_item_spot, "field 'mIvmItemSpot'");
    target.mIvmItemSpot = finder.castView(view, R.id.ivm_item_spot, "field 'mIvmItemSpot'");
    // No castView here because the field is declared as View, so any view type works for this id.
    view = finder.findRequiredView(source, R.id.iv_item_divide, "field 'mIvItemDivide'");
    target.mIvItemDivide = view;
  }

  @Override public void unbind(T target) {
    target.mIvItemCamera = null;
    target.mTvItemCameraName = null;
    target.mIvmItemSpot = null;
    target.mIvItemDivide = null;
  }
}
