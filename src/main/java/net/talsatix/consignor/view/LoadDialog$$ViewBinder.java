/*
 * Binds LoadDialog's message text view into mTvMsg and clears it on unbind; no click listener is
 * attached.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class LoadDialog$$ViewBinder<T extends LoadDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks tvMsg.
        view = finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'");
        target.mTvMsg = finder.castView(view, R.id.tvMsg, "field 'mTvMsg'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMsg = null;
    }
}
