/*
 * Binds InsuranceFragment's views after its layout is inflated: bind looks up the clause text view
 * and stores it in mTvClause, and hooks both buttons to onViewClicked through debouncing click
 * listeners. unbind clears the field again.
 */
package nocar.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InsuranceFragment$$ViewBinder<T extends InsuranceFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T fragment, Object source)
    {
        // findRequiredView fails with this description if the id is missing from the layout.
        fragment.mTvClause=finder.castView((View)finder.findRequiredView(source,R.id.tv_clause ,"field 'mTvClause'"),R.id.tv_clause ,"field 'mTvClause'");
        ((View)finder.findRequiredView(source,R.id.btn_my_insurance ,"method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View p0){fragment.onViewClicked(p0);}});
        ((View)finder.findRequiredView(source,R.id.btn_insure ,"method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View p0){fragment.onViewClicked(p0);}});
    }
    @Override public void unbind(T fragment)
    {
        fragment.mTvClause=null;
    }
}
