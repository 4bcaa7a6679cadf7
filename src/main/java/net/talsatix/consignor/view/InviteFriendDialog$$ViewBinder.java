/*
 * Binds the four share-sheet text views of InviteFriendDialog and gives each a debounced click
 * listener that passes the clicked view to the same onViewClicked, which tells them apart by id;
 * unbind clears all four fields.
 */
package net.talsatix.consignor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class InviteFriendDialog$$ViewBinder<T extends InviteFriendDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids makes bind throw; the
        // view variable is reused, so each listener is attached right after its own lookup.
        view = finder.findRequiredView(source, R.id.tv_share_wechat, "field 'mTvShareWechat' and method 'onViewClicked'");
        target.mTvShareWechat = finder.castView(view, R.id.tv_share_wechat, "field 'mTvShareWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_moments, "field 'mTvShareMoments' and method 'onViewClicked'");
        target.mTvShareMoments = finder.castView(view, R.id.tv_share_moments, "field 'mTvShareMoments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_message, "field 'mTvShareMessage' and method 'onViewClicked'");
        target.mTvShareMessage = finder.castView(view, R.id.tv_share_message, "field 'mTvShareMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Cancel goes to the same handler, where it only dismisses.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind keeps the dialog from holding on to the views.
        target.mTvShareWechat = null;
        target.mTvShareMoments = null;
        target.mTvShareMessage = null;
        target.mTvCancel = null;
    }
}
