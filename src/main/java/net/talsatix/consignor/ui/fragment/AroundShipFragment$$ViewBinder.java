/*
 * Binds the list and empty-state views of an AroundShipFragment from the given source into its
 * fields, and clears both fields again on unbind.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class AroundShipFragment$$ViewBinder<T extends AroundShipFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the id is missing or the view has another
   * type, so the layout must contain both ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListview = ((XListView) finder.castView((View) finder.findRequiredView(source, R.id.listview,
        "field 'mListview'"), R.id.listview, "field 'mListview'"));
    target.mEmptyView = ((EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.emptyView,
        "field 'mEmptyView'"), R.id.emptyView, "field 'mEmptyView'"));
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mEmptyView = null;
  }
}
