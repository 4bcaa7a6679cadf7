/*
 * Butter Knife binder for ReserveListHolder. bind finds twelve required views by id in the source,
 * casts each to ImageView, TextView or LinearLayout and stores it on the holder. unbind nulls the
 * same twelve fields. No listeners are installed here; the holder sets its own click listeners in
 * bindData, so binding must happen before bindData runs.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ReserveListHolder$$ViewBinder<T extends ReserveListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every line has the same shape: findRequiredView locates the view by id, then castView
        // converts it to the field's declared type. Both calls receive the field's description
        // string for their error messages.
        target.mIvReserved = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reserved, "field 'mIvReserved'"), R.id.iv_reserved, "field 'mIvReserved'");
        target.mTvShipName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShipName, "field 'mTvShipName'"), R.id.tvShipName, "field 'mTvShipName'");
        target.mIvCallPhone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivCallPhone, "field 'mIvCallPhone'"), R.id.ivCallPhone, "field 'mIvCallPhone'");
        target.mTvAccept = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAccept, "field 'mTvAccept'"), R.id.tvAccept, "field 'mTvAccept'");
        target.mTvRefuse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRefuse, "field 'mTvRefuse'"), R.id.tvRefuse, "field 'mTvRefuse'");
        // The options row is bound as a LinearLayout so the holder can show or hide the accept and
        // refuse buttons together.
        target.mLlOptions = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_options, "field 'mLlOptions'"), R.id.ll_options, "field 'mLlOptions'");
        target.mIvIdentity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivIdentity, "field 'mIvIdentity'"), R.id.ivIdentity, "field 'mIvIdentity'");
        target.mTvCarryTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarryTime, "field 'mTvCarryTime'"), R.id.tvCarryTime, "field 'mTvCarryTime'");
        target.mTvCarryDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarryDate, "field 'mTvCarryDate'"), R.id.tvCarryDate, "field 'mTvCarryDate'");
        target.mTvCarryPlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarryPlace, "field 'mTvCarryPlace'"), R.id.tvCarryPlace, "field 'mTvCarryPlace'");
        target.mTvCarry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCarry, "field 'mTvCarry'"), R.id.tvCarry, "field 'mTvCarry'");
        target.mTvNavigatingZone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNavigatingZone, "field 'mTvNavigatingZone'"), R.id.tvNavigatingZone, "field 'mTvNavigatingZone'");
    }

    /**
     * Clears exactly the fields assigned in bind, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.mIvReserved = null;
        target.mTvShipName = null;
        target.mIvCallPhone = null;
        target.mTvAccept = null;
        target.mTvRefuse = null;
        target.mLlOptions = null;
        target.mIvIdentity = null;
        target.mTvCarryTime = null;
        target.mTvCarryDate = null;
        target.mTvCarryPlace = null;
        target.mTvCarry = null;
        target.mTvNavigatingZone = null;
    }
}
