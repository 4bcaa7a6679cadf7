/*
 * Binds InvoiceAddWaybillActivity's list, refresh layout, check-all box and commit button. It
 * sends clicks on the box and the button to the activity's single onViewClicked, which tells them
 * apart by view id. unbind clears all four fields.
 */
package invoice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InvoiceAddWaybillActivity$$ViewBinder<T extends InvoiceAddWaybillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
        // The description names both the field and the method, so a missing view is reported
        // against both.
        view = finder.findRequiredView(source, R.id.cbCheckAll, "field 'mCbCheckAll' and method 'onViewClicked'");
        target.mCbCheckAll = finder.castView(view, R.id.cbCheckAll, "field 'mCbCheckAll'");
        // The debouncing listener filters out repeated clicks that arrive in quick succession
        // before passing a click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnCommit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = finder.castView(view, R.id.btnCommit, "field 'mBtnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
