/*
 * Finds the four required views of a WaitInvoiceFragment in the given source, casts each into the
 * matching fragment field, and routes clicks on the select-all checkbox and the commit button to
 * the fragment's single onViewClicked through debounced listeners. unbind clears the same four
 * fields, so the fragment holds no view references after teardown.
 */
package invoice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talsatix.consignor.R;

public class WaitInvoiceFragment$$ViewBinder<T extends invoice.fragment.WaitInvoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
    // This view gets both a field and a click handler, so the description names both for
    // ButterKnife's error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.cbCheckAll, "field 'mCbCheckAll' and method 'onViewClicked'");
    target.mCbCheckAll = finder.castView(view, R.id.cbCheckAll, "field 'mCbCheckAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btnCommit, "field 'mBtnCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mCbCheckAll = null;
    target.mBtnCommit = null;
  }
}
