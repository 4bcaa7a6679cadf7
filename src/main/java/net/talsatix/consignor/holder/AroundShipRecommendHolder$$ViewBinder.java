/*
 * Attaches each view field of an AroundShipRecommendHolder to a view found by resource ID under a
 * given source, and detaches them again. bind looks up nineteen views in one fixed sequence, each
 * with findRequiredView followed by castView, and stores each result in the matching holder field.
 * unbind sets the same nineteen fields back to null. The holder's bindData writes to these fields,
 * so bind must have run on the inflated row before any data is shown.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * T is bounded by AroundShipRecommendHolder so the assignments can reach its package-visible
 * fields directly, which also needs the binder to sit in the same package.
 */
public class AroundShipRecommendHolder$$ViewBinder<T extends AroundShipRecommendHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is by resource ID within source. The quoted string names the target field and is
   * used only to describe it if the view is absent or of the wrong type; in that case ButterKnife
   * throws and binding stops at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without tvShipName cannot
    // leave mTvShipName unset without notice. castView then converts the found View to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tvShipName, "field 'mTvShipName'");
    target.mTvShipName = finder.castView(view, R.id.tvShipName, "field 'mTvShipName'");
    view = finder.findRequiredView(source, R.id.tvCarry, "field 'mTvCarry'");
    target.mTvCarry = finder.castView(view, R.id.tvCarry, "field 'mTvCarry'");
    view = finder.findRequiredView(source, R.id.tvPlaceName, "field 'mTvPlaceName'");
    target.mTvPlaceName = finder.castView(view, R.id.tvPlaceName, "field 'mTvPlaceName'");
    view = finder.findRequiredView(source, R.id.tvCarryTime, "field 'mTvCarryTime'");
    target.mTvCarryTime = finder.castView(view, R.id.tvCarryTime, "field 'mTvCarryTime'");
    view = finder.findRequiredView(source, R.id.tvCarryDate, "field 'mTvCarryDate'");
    target.mTvCarryDate = finder.castView(view, R.id.tvCarryDate, "field 'mTvCarryDate'");
    view = finder.findRequiredView(source, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    target.mTvCarryPlace = finder.castView(view, R.id.tvCarryPlace, "field 'mTvCarryPlace'");
    view = finder.findRequiredView(source, R.id.tvDepth, "field 'mTvDepth'");
    target.mTvDepth = finder.castView(view, R.id.tvDepth, "field 'mTvDepth'");
    view = finder.findRequiredView(source, R.id.tvHatchSize, "field 'mTvHatchSize'");
    target.mTvHatchSize = finder.castView(view, R.id.tvHatchSize, "field 'mTvHatchSize'");
    view = finder.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone'");
    target.mIvCallphone = finder.castView(view, R.id.iv_callphone, "field 'mIvCallphone'");
    view = finder.findRequiredView(source, R.id.tvDevice1, "field 'mTvDevice1'");
    target.mTvDevice1 = finder.castView(view, R.id.tvDevice1, "field 'mTvDevice1'");
    view = finder.findRequiredView(source, R.id.tvDevice2, "field 'mTvDevice2'");
    target.mTvDevice2 = finder.castView(view, R.id.tvDevice2, "field 'mTvDevice2'");
    view = finder.findRequiredView(source, R.id.tvDevice3, "field 'mTvDevice3'");
    target.mTvDevice3 = finder.castView(view, R.id.tvDevice3, "field 'mTvDevice3'");
    view = finder.findRequiredView(source, R.id.tvRule1, "field 'mTvRule1'");
    target.mTvRule1 = finder.castView(view, R.id.tvRule1, "field 'mTvRule1'");
    view = finder.findRequiredView(source, R.id.tvRule2, "field 'mTvRule2'");
    target.mTvRule2 = finder.castView(view, R.id.tvRule2, "field 'mTvRule2'");
    view = finder.findRequiredView(source, R.id.tvRule3, "field 'mTvRule3'");
    target.mTvRule3 = finder.castView(view, R.id.tvRule3, "field 'mTvRule3'");
    // The ID ivIdentity is cast to the TextView type that mTvIdentity declares, so castView throws
    // if the layout puts any other kind of view there.
    view = finder.findRequiredView(source, R.id.ivIdentity, "field 'mTvIdentity'");
    target.mTvIdentity = finder.castView(view, R.id.ivIdentity, "field 'mTvIdentity'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.tvDevice0, "field 'mTvDevice0'");
    target.mTvDevice0 = finder.castView(view, R.id.tvDevice0, "field 'mTvDevice0'");
    view = finder.findRequiredView(source, R.id.tvRule0, "field 'mTvRule0'");
    target.mTvRule0 = finder.castView(view, R.id.tvRule0, "field 'mTvRule0'");
  }

  /**
   * Releases the view references so the holder no longer keeps the item views reachable; after
   * this, holder code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mTvShipName = null;
    target.mTvCarry = null;
    target.mTvPlaceName = null;
    target.mTvCarryTime = null;
    target.mTvCarryDate = null;
    target.mTvCarryPlace = null;
    target.mTvDepth = null;
    target.mTvHatchSize = null;
    target.mIvCallphone = null;
    target.mTvDevice1 = null;
    target.mTvDevice2 = null;
    target.mTvDevice3 = null;
    target.mTvRule1 = null;
    target.mTvRule2 = null;
    target.mTvRule3 = null;
    target.mTvIdentity = null;
    target.mTextView3 = null;
    target.mTvDevice0 = null;
    target.mTvRule0 = null;
  }
}
