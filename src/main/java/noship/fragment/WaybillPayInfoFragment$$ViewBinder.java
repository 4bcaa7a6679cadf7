/*
 * Assigns WaybillPayInfoFragment's single list field from the view with id listview when the
 * fragment binds its layout. It fails with an error if that view is missing or is not an
 * XListView, and nulls the field on unbind.
 */
package noship.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.XListView;

public class WaybillPayInfoFragment$$ViewBinder<T extends WaybillPayInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
