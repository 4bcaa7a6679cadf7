/*
 * Wires the home screen's views to its activity. bind stores the clause text view in mTvClause and
 * attaches click handlers to two buttons, and both handlers forward to onViewClicked. Each lookup
 * is required, so a layout missing any of these ids fails at bind time.
 */
package galberex.insurance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InsuranceHomeActivity$$ViewBinder<T extends InsuranceHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_clause, "field 'mTvClause'");
        target.mTvClause = finder.castView(view, R.id.tv_clause, "field 'mTvClause'");
        view = finder.findRequiredView(source, R.id.btn_my_insurance, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_insure, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the field is cleared here; the click listeners stay on the views.
        target.mTvClause = null;
    }
}
