/*
 * Connects ReserveViewerActivity's list and empty-view fields to views in its layout. bind looks
 * up each id, fails if the view is absent, and casts it to the field's type. unbind sets both
 * fields back to null so the target no longer holds those views.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class ReserveViewerActivity$$ViewBinder<T extends ReserveViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mEmptyView = null;
  }
}
