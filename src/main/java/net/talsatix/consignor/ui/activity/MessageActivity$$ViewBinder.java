/*
 * Looks up the required list view by its id in the given source, casts it and stores it on the
 * activity's mListview field; unbind clears that reference again.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
