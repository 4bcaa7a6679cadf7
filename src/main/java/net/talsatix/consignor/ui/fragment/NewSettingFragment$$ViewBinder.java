/*
 * Connects NewSettingFragment's annotated view fields and its click handler to the views of its
 * layout through ButterKnife. bind looks up each view by id in source, casts it into the matching
 * field of target, and gives every clickable view a DebouncingOnClickListener that passes the view
 * to target.onViewClicked, which tells them apart by id. unbind clears the seven view fields so
 * the fragment no longer holds those views.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.BubbleNum;
import net.talsatix.consignor.view.CircleImageView;

public class NewSettingFragment$$ViewBinder<T extends NewSettingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the given field text when the id is
        // absent from source, so every id here must exist in the layout passed to
        // ButterKnife.bind.
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        // Views that have both a field and a click handler are looked up once, cast into the
        // field, then given the listener.
        view = (View) finder.findRequiredView(source, R.id.ivSwitch, "field 'mIvSwitch' and method 'onViewClicked'");
        target.mIvSwitch = (ImageView) finder.castView(view, R.id.ivSwitch, "field 'mIvSwitch'");
        // The debouncing listener drops repeat clicks arriving in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivUserHead, "field 'mIvUserHead' and method 'onViewClicked'");
        target.mIvUserHead = (CircleImageView) finder.castView(view, R.id.ivUserHead, "field 'mIvUserHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName'");
        target.mTvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'mTvUserName'");
        view = (View) finder.findRequiredView(source, R.id.ivIdVerifyState, "field 'mIvIdVerifyState' and method 'onViewClicked'");
        target.mIvIdVerifyState = (ImageView) finder.castView(view, R.id.ivIdVerifyState, "field 'mIvIdVerifyState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The message bubble's id is bubbleMsgNum while the field is mBubbleNum; the lookup
        // follows the id.
        view = (View) finder.findRequiredView(source, R.id.bubbleMsgNum, "field 'mBubbleNum'");
        target.mBubbleNum = (BubbleNum) finder.castView(view, R.id.bubbleMsgNum, "field 'mBubbleNum'");
        view = (View) finder.findRequiredView(source, R.id.bubbleIdVerify, "field 'mBubbleIdVerify'");
        target.mBubbleIdVerify = (ImageView) finder.castView(view, R.id.bubbleIdVerify, "field 'mBubbleIdVerify'");
        // The setting rows from here on have no field, only a click listener, so unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.tvSettingIdVerify, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Wallet, message, invite, feedback, service and system rows all route to the same
        // onViewClicked, whose switch picks the action by view id.
        view = (View) finder.findRequiredView(source, R.id.tvSettingMyWallet, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSettingMyMsg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSettingInviteFriend, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSettingUserFeedback, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSettingContactService, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSettingSystem, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only fields are reset; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvSwitch = null;
        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mIvIdVerifyState = null;
        target.mBubbleNum = null;
        target.mBubbleIdVerify = null;
    }
}
