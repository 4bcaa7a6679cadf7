/*
 * Binds SystemMessageActivity's list and empty view to the source's views by id, failing if either
 * id is missing, and nulls both in unbind; no click handlers are attached.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.emptyview, "field 'mEmptyview'");
    target.mEmptyview = finder.castView(view, R.id.emptyview, "field 'mEmptyview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.mEmptyview = null;
  }
}
