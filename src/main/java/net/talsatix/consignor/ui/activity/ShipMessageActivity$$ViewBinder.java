/*
 * Looks up the required listview and emptyview views in the source, casts them into the activity's
 * mListview and mEmptyview fields, and nulls both on unbind. If either view is missing, binding
 * fails rather than leaving a null field.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class ShipMessageActivity$$ViewBinder<T extends ShipMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'mEmptyview'");
    target.mEmptyview = finder.castView(view, R.id.emptyview, "field 'mEmptyview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mEmptyview = null;
  }
}
