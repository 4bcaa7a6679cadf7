/*
 * Connects ShipInfoFragment to its layout. bind finds three required views in source and stores
 * them in the matching fields: kvv_ship_name and kvv_ship_ton as KeyValueView, and gv_image as
 * MeasureGridView. If a view is missing, the lookup fails with the field named in its message.
 * unbind sets all three fields back to null so the fragment no longer holds the views.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.service.view.MeasureGridView;

public class ShipInfoFragment$$ViewBinder<T extends ShipInfoFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mKvvShipName = (KeyValueView) finder.castView((View) finder.findRequiredView
                (source, R.id.kvv_ship_name, "field 'mKvvShipName'"), R.id
                .kvv_ship_name, "field 'mKvvShipName'");
        target.mKvvShipTon = (KeyValueView) finder.castView((View) finder.findRequiredView
                (source, R.id.kvv_ship_ton, "field 'mKvvShipTon'"), R.id
                .kvv_ship_ton, "field 'mKvvShipTon'");
        target.mGvImage = (MeasureGridView) finder.castView((View) finder.findRequiredView
                (source, R.id.gv_image, "field 'mGvImage'"), R.id.gv_image,
                "field 'mGvImage'");
    }

    @Override
    public void unbind(T target) {
        target.mKvvShipName = null;
        target.mKvvShipTon = null;
        target.mGvImage = null;
    }
}
