/*
 * Connects InvoiceContainWaybillFragment to its layout. bind finds the required view with id
 * listview in source, casts it to XListView and stores it in mListView, and unbind sets that field
 * back to null so the fragment stops holding the view.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class InvoiceContainWaybillFragment$$ViewBinder<T extends InvoiceContainWaybillFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mListView = (XListView) finder.castView((View) finder.findRequiredView
                (source, R.id.listview, "field 'mListView'"), R.id
                .listview, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
