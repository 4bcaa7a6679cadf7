/*
 * Binds the record screen's empty view and list by id and casts each to its view type; a missing
 * id fails at bind time. unbind clears both fields so the activity no longer holds the views.
 */
package galberex.insurance.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class InsuranceRecordActivity$$ViewBinder<T extends InsuranceRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = (EmptyView) finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.xlv_insurance_record_list, "field 'mXlvInsuranceRecordList'");
        target.mXlvInsuranceRecordList = (XListView) finder.castView(view, R.id.xlv_insurance_record_list, "field 'mXlvInsuranceRecordList'");
    }

    @Override public void unbind(T target) {
        target.mEmptyView = null;
        target.mXlvInsuranceRecordList = null;
    }
}
