/*
 * Copies the view with id lrv_list into the fragment's mRecyclerView field on bind, failing if
 * that view is absent, and sets the field back to null on unbind.
 */
package noship.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class MyWaybillFragment$$ViewBinder<T extends MyWaybillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
