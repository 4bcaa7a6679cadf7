/*
 * Connects GuideDialogShipLocationInfo to its layout for ButterKnife: bind looks up the tip image
 * by id, stores it in mGuideIvTips and routes its clicks to onViewClicked; unbind clears the
 * field.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class GuideDialogShipLocationInfo$$ViewBinder<T extends GuideDialogShipLocationInfo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the bound layout has no view with this id; the description
        // text only feeds that error message.
        view = finder.findRequiredView(source, R.id.guide_iv_tips, "field 'mGuideIvTips' and method 'onViewClicked'");
        target.mGuideIvTips = finder.castView(view, R.id.guide_iv_tips, "field 'mGuideIvTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mGuideIvTips = null;
    }
}
