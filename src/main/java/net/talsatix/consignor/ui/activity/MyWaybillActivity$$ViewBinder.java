/*
 * Binds the five views of a MyWaybillActivity to its fields once its layout exists, and clears
 * those fields again on unbind. findRequiredView needs each id to be present in the source and
 * fails otherwise. castView then converts the view to the field's type. The quoted text names the
 * field so that a missing or wrongly typed view can be reported.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class MyWaybillActivity$$ViewBinder<T extends MyWaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup in turn, so each field only needs its own id, and
    // the order of lookups does not matter.
    view = finder.findRequiredView(source, R.id.radioTrans, "field 'mRadioTrans'");
    target.mRadioTrans = finder.castView(view, R.id.radioTrans, "field 'mRadioTrans'");
    view = finder.findRequiredView(source, R.id.radioComplete, "field 'mRadioComplete'");
    target.mRadioComplete = finder.castView(view, R.id.radioComplete, "field 'mRadioComplete'");
    view = finder.findRequiredView(source, R.id.radioCancel, "field 'mRadioCancel'");
    target.mRadioCancel = finder.castView(view, R.id.radioCancel, "field 'mRadioCancel'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.fl_waybill_container, "field 'mFlWaybillContainer'");
    target.mFlWaybillContainer = finder.castView(view, R.id.fl_waybill_container, "field 'mFlWaybillContainer'");
  }

  /**
   * This nulls every field that bind set, so the activity keeps no view references after
   * unbinding. Any use of these fields after this point meets null.
   */
  @Override public void unbind(T target) {
    target.mRadioTrans = null;
    target.mRadioComplete = null;
    target.mRadioCancel = null;
    target.mRadioGroup = null;
    target.mFlWaybillContainer = null;
  }
}
