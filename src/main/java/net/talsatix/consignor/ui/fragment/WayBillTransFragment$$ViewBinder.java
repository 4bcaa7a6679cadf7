/*
 * Connects a WayBillTransFragment to its layout. bind looks up the emptyView and listview ids in
 * the source view, casts each to its field's type and stores it; unbind clears both fields.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WayBillTransFragment$$ViewBinder<T extends WayBillTransFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'"), R.id.emptyView, "field 'mEmptyView'");
    target.mListview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mEmptyView = null;
    target.mListview = null;
  }
}
