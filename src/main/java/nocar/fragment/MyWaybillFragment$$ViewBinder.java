/*
 * Binds MyWaybillFragment's lrv_list view into mRecyclerView and clears it on unbind, after which
 * requestData returns early.
 */
package nocar.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import net.talsatix.consignor.R;

public class MyWaybillFragment$$ViewBinder<T extends MyWaybillFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lrv_list, "field 'mRecyclerView'"), R.id.lrv_list, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
