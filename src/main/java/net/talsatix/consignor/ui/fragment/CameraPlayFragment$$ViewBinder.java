/*
 * Wires the camera-play fragment's layout to its fields and click handler. bind looks up each
 * required view in source by id, casts it into the matching field of target, and for ten ids
 * attaches a click listener that hands the clicked view to target.onViewClicked, which then
 * switches on the view id. unbind clears the fifteen view fields again. bind must run before the
 * fragment reads any of these fields, and after unbind they stay null until the next bind.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

/**
 * T is bounded to CameraPlayFragment so the binder can write the fragment's package-private view
 * fields directly, which is why those fields are not private.
 */
public class CameraPlayFragment$$ViewBinder<T extends net.talsatix.consignor.ui.fragment.CameraPlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each step reassigns it before setting a field or
    // listener, so a listener always lands on the view just found.
    View view;
    // findRequiredView throws when the id is absent, and its message includes the description
    // string, so a layout missing any of these ids fails here rather than later through a null
    // field.
    view = finder.findRequiredView(source, R.id.sv_play, "field 'mSvPlay'");
    target.mSvPlay = finder.castView(view, R.id.sv_play, "field 'mSvPlay'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    // The description names both the field and the method because this one view backs both, so a
    // failure message points at both members that depend on it.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a fast
    // double tap on play reaches onViewClicked once rather than requesting camera info twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'mIvPause' and method 'onViewClicked'");
    target.mIvPause = finder.castView(view, R.id.iv_pause, "field 'mIvPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'mIvNormal' and method 'onViewClicked'");
    target.mIvNormal = finder.castView(view, R.id.iv_normal, "field 'mIvNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_screenshot, "field 'mIvScreenshot' and method 'onViewClicked'");
    target.mIvScreenshot = finder.castView(view, R.id.iv_screenshot, "field 'mIvScreenshot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullscreen, "field 'mIvFullscreen' and method 'onViewClicked'");
    target.mIvFullscreen = finder.castView(view, R.id.iv_fullscreen, "field 'mIvFullscreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullscreen_icon, "field 'mIvFullscreenIcon' and method 'onViewClicked'");
    target.mIvFullscreenIcon = finder.castView(view, R.id.iv_fullscreen_icon, "field 'mIvFullscreenIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Tapping the player area goes to the same handler, where onViewClicked uses it to briefly
    // show the pause control during playback.
    view = finder.findRequiredView(source, R.id.rl_player_container, "field 'mRlPlayerContainer' and method 'onViewClicked'");
    target.mRlPlayerContainer = finder.castView(view, R.id.rl_player_container, "field 'mRlPlayerContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_player_title, "field 'mLlPlayerTitle'");
    target.mLlPlayerTitle = finder.castView(view, R.id.ll_player_title, "field 'mLlPlayerTitle'");
    view = finder.findRequiredView(source, R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mRlTopContainer = finder.castView(view, R.id.rl_top_container, "field 'mRlTopContainer'");
    view = finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    target.mRlBottomContainer = finder.castView(view, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    view = finder.findRequiredView(source, R.id.control_container, "field 'mControlContainer'");
    target.mControlContainer = finder.castView(view, R.id.control_container, "field 'mControlContainer'");
    // iv_back_normal is bound only for its click listener and has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back_normal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind only nulls the fields; the click listeners stay attached to the views, and the
   * fragment's null checks on mPbProgress rely on these fields becoming null.
   */
  @Override
  public void unbind(T target) {
    target.mSvPlay = null;
    target.mPbProgress = null;
    target.mIvPlay = null;
    target.mIvPause = null;
    target.mIvNormal = null;
    target.mIvScreenshot = null;
    target.mIvFullscreen = null;
    target.mIvDelete = null;
    target.mTvLocation = null;
    target.mIvFullscreenIcon = null;
    target.mRlPlayerContainer = null;
    target.mLlPlayerTitle = null;
    target.mRlTopContainer = null;
    target.mRlBottomContainer = null;
    target.mControlContainer = null;
  }
}
