/*
 * Attaches a debounced click handler for the single menu button that calls onViewClicked; no
 * fields are bound, so unbind has nothing to clear.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class BottomMenuDialog$$ViewBinder<T extends BottomMenuDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this button id.
        view = finder.findRequiredView(source, R.id.btnUnbindBankCard, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
