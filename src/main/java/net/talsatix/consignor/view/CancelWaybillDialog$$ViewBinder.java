/*
 * Binds CancelWaybillDialog's close icon, confirm button and five cancellation reasons. Each
 * reason has a CheckBox, stored only as a field, and a surrounding RelativeLayout row that
 * receives the click. All seven clickable views forward through debounced listeners to
 * target.onClick, which tells them apart by view id. unbind nulls all twelve fields but leaves the
 * listeners on the views.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CancelWaybillDialog$$ViewBinder<T extends CancelWaybillDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call throws when its id is missing from source, with the quoted
        // field and method names in the message, so the layout must contain every id below.
        view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'mIvDismiss' and method 'onClick'");
        target.mIvDismiss = finder.castView(view, R.id.iv_dismiss, "field 'mIvDismiss'");
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so a
        // double tap on confirm does not send the reason twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView casts to the type the target field declares, so the view with id btn_confirm
        // must be a RelativeLayout or binding fails.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the row gets a listener, not the checkbox; the dialog's onClick then sets the
        // checkbox state itself.
        view = finder.findRequiredView(source, R.id.checkbox_other, "field 'mCheckboxOther'");
        target.mCheckboxOther = finder.castView(view, R.id.checkbox_other, "field 'mCheckboxOther'");
        // The row id differs from its checkbox id, so onClick switches on row ids such as
        // rlCheckboxOther and never on checkbox_other.
        view = finder.findRequiredView(source, R.id.rlCheckboxOther, "field 'mRlCheckboxOther' and method 'onClick'");
        target.mRlCheckboxOther = finder.castView(view, R.id.rlCheckboxOther, "field 'mRlCheckboxOther'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'");
        target.mCheckboxForce = finder.castView(view, R.id.checkbox_force, "field 'mCheckboxForce'");
        view = finder.findRequiredView(source, R.id.rlCheckboxForce, "field 'mRlCheckboxForce' and method 'onClick'");
        target.mRlCheckboxForce = finder.castView(view, R.id.rlCheckboxForce, "field 'mRlCheckboxForce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkboxAlready, "field 'mCheckboxAlready'");
        target.mCheckboxAlready = finder.castView(view, R.id.checkboxAlready, "field 'mCheckboxAlready'");
        view = finder.findRequiredView(source, R.id.rlCheckboxAlready, "field 'mRlCheckboxAlready' and method 'onClick'");
        target.mRlCheckboxAlready = finder.castView(view, R.id.rlCheckboxAlready, "field 'mRlCheckboxAlready'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkboxClickWrong, "field 'mCheckboxClickWrong'");
        target.mCheckboxClickWrong = finder.castView(view, R.id.checkboxClickWrong, "field 'mCheckboxClickWrong'");
        view = finder.findRequiredView(source, R.id.rlCheckboxClickWrong, "field 'mRlCheckboxClickWrong' and method 'onClick'");
        target.mRlCheckboxClickWrong = finder.castView(view, R.id.rlCheckboxClickWrong, "field 'mRlCheckboxClickWrong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkboxChange, "field 'mCheckboxChange'");
        target.mCheckboxChange = finder.castView(view, R.id.checkboxChange, "field 'mCheckboxChange'");
        view = finder.findRequiredView(source, R.id.rlCheckboxChange, "field 'mRlCheckboxChange' and method 'onClick'");
        target.mRlCheckboxChange = finder.castView(view, R.id.rlCheckboxChange, "field 'mRlCheckboxChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling the fields drops the target's references to the views. The click listeners created
     * in bind still hold target for as long as the views hold those listeners.
     */
    @Override
    public void unbind(T target) {
        target.mIvDismiss = null;
        target.mBtnConfirm = null;
        target.mCheckboxOther = null;
        target.mRlCheckboxOther = null;
        target.mCheckboxForce = null;
        target.mRlCheckboxForce = null;
        target.mCheckboxAlready = null;
        target.mRlCheckboxAlready = null;
        target.mCheckboxClickWrong = null;
        target.mRlCheckboxClickWrong = null;
        target.mCheckboxChange = null;
        target.mRlCheckboxChange = null;
    }
}
