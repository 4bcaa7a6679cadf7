/*
 * Binds the fragment's list view: bind looks up the required lrv_list view in the source and
 * assigns it to mRecyclerView, and unbind clears that field.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * 我的运单fragment viewBind
 */
public class ThreeMyWaybillFragment$$ViewBinder<T extends ThreeMyWaybillFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'"), R.id.lrv_list, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference keeps the fragment from holding a destroyed view.
        target.mRecyclerView = null;
    }
}
