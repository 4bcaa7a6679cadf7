/*
 * Connects a SelectDialogBig to its layout. bind finds each view by id, casts it to the field's
 * type and stores it on the dialog, then routes the cancel and confirm buttons to the dialog's
 * onClick. unbind clears the fields but leaves the click listeners in place. Each quoted text
 * names the field or method in the error raised when a view is missing.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class SelectDialogBig$$ViewBinder<T extends SelectDialogBig> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'");
        target.mTvMsg = finder.castView(view, R.id.tvMsg, "field 'mTvMsg'");
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
        // Both buttons share one onClick, which tells them apart by view id. The debouncing
        // listener drops a click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDevide = finder.findRequiredView(source, R.id.devide, "field 'mDevide'");
    }

    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvMsg = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mDevide = null;
    }
}
