/*
 * Connects IdVerifyActivity's two container fields to their views in source and sends clicks on
 * both to its single onClick; unbind clears both fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class IdVerifyActivity$$ViewBinder<T extends IdVerifyActivity> implements ButterKnife.ViewBinder<T> {
    public IdVerifyActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.llLtd, "field \'mLlLtd\' and method \'onClick\'");
        target.mLlLtd = (LinearLayout)finder.castView(view, R.id.llLtd, "field \'mLlLtd\'");
        // Rapid repeat clicks are dropped by the debouncing listener, so one tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second container is bound the same way, and the same onClick tells the two apart by
        // view id.
        View view2 = (View)finder.findRequiredView(source, R.id.llPerson, "field \'mLlPerson\' and method \'onClick\'");
        target.mLlPerson = (LinearLayout)finder.castView(view2, R.id.llPerson, "field \'mLlPerson\'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLlLtd = null;
        target.mLlPerson = null;
    }
}
