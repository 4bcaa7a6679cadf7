/*
 * Binds ContractManagerActivity's list view into mListView and routes debounced clicks on
 * btn_commit to the no-argument onViewClicked().
 */
package nocar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ContractManagerActivity$$ViewBinder<T extends ContractManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only mListView is cleared, because the commit button is never stored in a field.
    target.mListView = null;
  }
}
