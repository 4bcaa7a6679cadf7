/*
 * Binds MessageDialog's title, content and OK button by id and sends debounced button clicks to
 * onClick; the two text views get no listener, and unbind clears all three fields.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class MessageDialog$$ViewBinder<T extends MessageDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
        // Any missing id makes bind throw; the description names the field and method for that
        // error.
        view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onClick'");
        target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The click is forwarded without the view, since onClick takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnOk = null;
    }
}
