/*
 * Binds ImageDialog's image view into mIvImage and sends its clicks, debounced by ButterKnife, to
 * onViewClicked; unbind drops the reference so the dialog no longer holds the view.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ImageDialog$$ViewBinder<T extends ImageDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
    }
}
