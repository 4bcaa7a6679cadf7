/*
 * Connects PaymentFragment to its layout. bind finds the required view with id listview, casts it
 * to XListView and assigns mListView, and unbind clears the field so the fragment releases the
 * view.
 */
package invoice.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ButterKnife.ViewBinder<T> {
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
