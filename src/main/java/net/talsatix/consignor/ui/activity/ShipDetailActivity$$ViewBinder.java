/*
 * Binds the views of the ship detail screen into fields of a ShipDetailActivity instance, attaches
 * the complaint button's click handler, and later releases those references. ButterKnife calls
 * bind with a Finder that searches the given source for each id, and later calls unbind on the
 * same target. bind must run before the activity touches any of its view fields. Each lookup goes
 * through findRequiredView and then castView, so a missing id or a view of the wrong type stops
 * binding with an error that quotes the description passed alongside.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.CircleImageView;

/**
 * The type parameter lets the same binder fill a subclass of ShipDetailActivity, because only
 * fields declared in ShipDetailActivity are assigned.
 */
public class ShipDetailActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.ShipDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each of these lines resolves one id from source and stores the view directly into the
        // target's package-visible field; the quoted text is used only in the error raised when
        // that view is missing or has the wrong type.
        target.mIvShipOwnerIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivShipOwnerIcon, "field 'mIvShipOwnerIcon'"), R.id.ivShipOwnerIcon, "field 'mIvShipOwnerIcon'");
        target.mTvShipCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tvShipCompanyName, "field 'mTvShipCompanyName'"), R.id.tvShipCompanyName, "field 'mTvShipCompanyName'");
        target.mIvIdentity = finder.castView((View) finder.findRequiredView(source, R.id.ivIdentity, "field 'mIvIdentity'"), R.id.ivIdentity, "field 'mIvIdentity'");
        target.mTvOrderNum = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNum, "field 'mTvOrderNum'"), R.id.tvOrderNum, "field 'mTvOrderNum'");
        target.mIvCallphone = finder.castView((View) finder.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone'"), R.id.iv_callphone, "field 'mIvCallphone'");
        target.mTvNoloadTime = finder.castView((View) finder.findRequiredView(source, R.id.tvNoloadTime, "field 'mTvNoloadTime'"), R.id.tvNoloadTime, "field 'mTvNoloadTime'");
        target.mTvNoloadPlace = finder.castView((View) finder.findRequiredView(source, R.id.tvNoloadPlace, "field 'mTvNoloadPlace'"), R.id.tvNoloadPlace, "field 'mTvNoloadPlace'");
        target.mTvDetailPlace = finder.castView((View) finder.findRequiredView(source, R.id.tvDetailPlace, "field 'mTvDetailPlace'"), R.id.tvDetailPlace, "field 'mTvDetailPlace'");
        target.mTvUpdateTime = finder.castView((View) finder.findRequiredView(source, R.id.tvUpdateTime, "field 'mTvUpdateTime'"), R.id.tvUpdateTime, "field 'mTvUpdateTime'");
        target.mTvShipName = finder.castView((View) finder.findRequiredView(source, R.id.tvShipName, "field 'mTvShipName'"), R.id.tvShipName, "field 'mTvShipName'");
        target.mTvTonnage = finder.castView((View) finder.findRequiredView(source, R.id.tvTonnage, "field 'mTvTonnage'"), R.id.tvTonnage, "field 'mTvTonnage'");
        target.mTvZone = finder.castView((View) finder.findRequiredView(source, R.id.tvZone, "field 'mTvZone'"), R.id.tvZone, "field 'mTvZone'");
        target.mTvShipPort = finder.castView((View) finder.findRequiredView(source, R.id.tvShipPort, "field 'mTvShipPort'"), R.id.tvShipPort, "field 'mTvShipPort'");
        target.mTvDepth = finder.castView((View) finder.findRequiredView(source, R.id.tvDepth, "field 'mTvDepth'"), R.id.tvDepth, "field 'mTvDepth'");
        target.mTvHatch = finder.castView((View) finder.findRequiredView(source, R.id.tvHatch, "field 'mTvHatch'"), R.id.tvHatch, "field 'mTvHatch'");
        target.mTvMonitor = finder.castView((View) finder.findRequiredView(source, R.id.tvMonitor, "field 'mTvMonitor'"), R.id.tvMonitor, "field 'mTvMonitor'");
        target.mTvDevice = finder.castView((View) finder.findRequiredView(source, R.id.tvDevice, "field 'mTvDevice'"), R.id.tvDevice, "field 'mTvDevice'");
        target.mTvRule = finder.castView((View) finder.findRequiredView(source, R.id.tvRule, "field 'mTvRule'"), R.id.tvRule, "field 'mTvRule'");
        target.mTvEmptyPort = finder.castView((View) finder.findRequiredView(source, R.id.tvEmptyPort, "field 'mTvEmptyPort'"), R.id.tvEmptyPort, "field 'mTvEmptyPort'");
        target.mTvTargetPort = finder.castView((View) finder.findRequiredView(source, R.id.tvTargetPort, "field 'mTvTargetPort'"), R.id.tvTargetPort, "field 'mTvTargetPort'");
        target.mTvMinCargo = finder.castView((View) finder.findRequiredView(source, R.id.tvMinCargo, "field 'mTvMinCargo'"), R.id.tvMinCargo, "field 'mTvMinCargo'");
        target.mTvOtherRemark = finder.castView((View) finder.findRequiredView(source, R.id.tvOtherRemark, "field 'mTvOtherRemark'"), R.id.tvOtherRemark, "field 'mTvOtherRemark'");
        target.mTvShipSize = finder.castView((View) finder.findRequiredView(source, R.id.tvShipSize, "field 'mTvShipSize'"), R.id.tvShipSize, "field 'mTvShipSize'");
        // The layout ids here mix naming styles (tv_load_draught, tvShipSize), so a field's id has
        // to be checked against the Bind annotation rather than inferred from the field name.
        target.mTvLoadDraught = finder.castView((View) finder.findRequiredView(source, R.id.tv_load_draught, "field 'mTvLoadDraught'"), R.id.tv_load_draught, "field 'mTvLoadDraught'");
        target.mTvCockpit = finder.castView((View) finder.findRequiredView(source, R.id.tv_cockpit, "field 'mTvCockpit'"), R.id.tv_cockpit, "field 'mTvCockpit'");
        View view;
        // The complaint button is looked up but not kept in a field; only its listener refers to
        // the target, and the description names the method that the click is routed to.
        view = (View) finder.findRequiredView(source, R.id.btn_complain, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a further click that arrives before the previous click
        // has finished being handled, and doClick forwards each accepted click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every field that bind assigned so the activity no longer holds its views; the listener
     * set on btn_complain is not removed here and still refers to the target.
     */
    @Override
    public void unbind(T target) {
        target.mIvShipOwnerIcon = null;
        target.mTvShipCompanyName = null;
        target.mIvIdentity = null;
        target.mTvOrderNum = null;
        target.mIvCallphone = null;
        target.mTvNoloadTime = null;
        target.mTvNoloadPlace = null;
        target.mTvDetailPlace = null;
        target.mTvUpdateTime = null;
        target.mTvShipName = null;
        target.mTvTonnage = null;
        target.mTvZone = null;
        target.mTvShipPort = null;
        target.mTvDepth = null;
        target.mTvHatch = null;
        target.mTvMonitor = null;
        target.mTvDevice = null;
        target.mTvRule = null;
        target.mTvEmptyPort = null;
        target.mTvTargetPort = null;
        target.mTvMinCargo = null;
        target.mTvOtherRemark = null;
        target.mTvShipSize = null;
        target.mTvLoadDraught = null;
        target.mTvCockpit = null;
    }
}
