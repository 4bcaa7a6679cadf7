/*
 * Copies the view with id listview into the target's mListView on bind, failing with that field
 * name if the view is absent, and sets the field back to null on unbind.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class WaybillPayInfoFragment$$ViewBinder<T extends WaybillPayInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
