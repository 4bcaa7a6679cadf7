/*
 * Binds ContractManagerActivity's list view from the inflated layout and sends commit button
 * clicks to its no-argument onViewClicked; unbind clears only the list field.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class ContractManagerActivity$$ViewBinder<T extends ContractManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mListView'"), R.id.listview, "field 'mListView'");
    // The commit button has no field, but its lookup is still required, so a layout without it
    // fails at bind time.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
