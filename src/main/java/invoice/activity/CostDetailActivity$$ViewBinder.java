/*
 * Binds CostDetailActivity's list and refresh layout. bind looks up each view by id in the source,
 * casts it to its field's type and stores it there. unbind clears both fields, so the activity no
 * longer holds the views.
 */
package invoice.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class CostDetailActivity$$ViewBinder<T extends CostDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lrv_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smartRefresh, "field 'mSmartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
