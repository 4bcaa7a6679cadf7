/*
 * Binds ShipRecommendFragment's list and empty view from the inflated layout and clears them on
 * unbind. ButterKnife's findRequiredView throws if an id is absent, so the layout must contain
 * both views.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class ShipRecommendFragment$$ViewBinder<T extends ShipRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Nulls both fields so the fragment keeps no references to the destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.emptyView = null;
  }
}
