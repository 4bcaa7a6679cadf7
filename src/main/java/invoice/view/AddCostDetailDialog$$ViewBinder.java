/*
 * Wires an AddCostDetailDialog to its layout. bind looks up each required view by id in source,
 * casts it and stores it in the matching target field. It then routes clicks on the add and cancel
 * buttons to the target's onViewClicked through a debouncing listener. unbind clears only the view
 * fields, so the click listeners stay attached to the views.
 */
package invoice.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class AddCostDetailDialog$$ViewBinder<T extends AddCostDetailDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each lookup is required, so a layout without one of these ids fails inside bind instead
        // of leaving a null field. The text passed along names the field being bound.
        target.mRgCostType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgCostType, "field 'mRgCostType'"), R.id.rgCostType,
                "field 'mRgCostType'");
        target.mEtCustomType = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.etCustomType, "field 'mEtCustomType'"), R.id.etCustomType,
                "field 'mEtCustomType'");
        target.mTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCostType, "field 'mTv1'"), R.id.tvCostType,
                "field 'mTv1'");
        target.mEtRemark = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.etRemark, "field 'mEtRemark'"), R.id.etRemark,
                "field 'mEtRemark'");
        target.mEtMoney = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.etMoney, "field 'mEtMoney'"), R.id.etMoney,
                "field 'mEtMoney'");
        target.mTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'"), R.id.tv2,
                "field 'mTv2'");

        ((View) finder.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both buttons share this one handler, which tells them apart by the clicked
                // view's id.
                target.onViewClicked(view);
            }
        });

        ((View) finder.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields lets the dialog drop its view references; bind must run again before
        // any of them is used.
        target.mRgCostType = null;
        target.mEtCustomType = null;
        target.mTv1 = null;
        target.mEtRemark = null;
        target.mEtMoney = null;
        target.mTv2 = null;
    }
}
