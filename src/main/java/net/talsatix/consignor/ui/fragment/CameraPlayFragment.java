/*
 * Plays one camera's live video and manages its portrait and landscape modes. Tapping play asks
 * the presenter for camera info, onCameraInfo decides whether the camera's valid time allows
 * playback, and a retry task starts the player once it reports status 0; the player then reports
 * back through onStarted, onError and onStopped. Fullscreen is entered by requesting landscape,
 * and the orientation change runs updateLayout, which resizes the player and restores or hides
 * system UI. Delayed tasks on the shared main handler hide the controls and system UI, and a Timer
 * stops playback when the valid time runs out.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.player.VideoPlayer;
import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.base.BaseFragment;
import net.talsatix.consignor.bean.CameraInfoBean;
import net.talsatix.consignor.bean.ShipAddressBean;
import net.talsatix.consignor.presenter.CameraPlayFragmentPresenter;
import net.talsatix.consignor.ui.activity.CameraAccreditActivity;
import net.talsatix.consignor.ui.activity.CameraPlayActivity;
import net.talsatix.consignor.ui.activity.WebShipMessageActivity;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.SelectDialogBig;

/**
 * 监控播放页面
 */

public class CameraPlayFragment extends BaseFragment implements VideoPlayer.PlayerListener,
        View.OnSystemUiVisibilityChangeListener {
    @Bind(R.id.sv_play)
    SurfaceView mSvPlay;
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.iv_pause)
    ImageView mIvPause;
    @Bind(R.id.iv_normal)
    ImageView mIvNormal;
    @Bind(R.id.iv_screenshot)
    ImageView mIvScreenshot;
    @Bind(R.id.iv_fullscreen)
    ImageView mIvFullscreen;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.iv_fullscreen_icon)
    ImageView mIvFullscreenIcon;
    @Bind(R.id.rl_player_container)
    FrameLayout mRlPlayerContainer;
    @Bind(R.id.ll_player_title)
    LinearLayout mLlPlayerTitle;
    @Bind(R.id.rl_top_container)
    FrameLayout mRlTopContainer;
    @Bind(R.id.rl_bottom_container)
    RelativeLayout mRlBottomContainer;
    @Bind(R.id.control_container)
    RelativeLayout mControlContainer;
    /**
     * cameraNo is the id passed to the presenter for info loading and removal, while cameraId is
     * only sent to the accredit page.
     */
    private String cameraNo;//监控ID
    private int cameraId;//数据库中监控ID
    private String shipMmsi;

    private VideoPlayer player;

    private CameraPlayFragmentPresenter cameraRequester;
    /**
     * Set in onPause when playback was running so onResume restarts it; while set,
     * scheduleLocationRefresh posts nothing.
     */
    private boolean resumeOnShow = false;
    /**
     * Created once in initData and cancelled in onDestroy; each valid-time check with a nonzero,
     * unexpired valid time adds one more close task to it.
     */
    private Timer closeTimer;
    private String playUrl;
    private String playAppKey;
    private String playAccessToken;
    /**
     * Window decor view whose system UI flags are toggled; restoreSystemUi returns early while it
     * is still null.
     */
    private ViewGroup decorView;
    private int accreditType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must follow the inflate and precede initData, because initData
        // immediately uses mIvDelete, mTvLocation and mRlPlayerContainer.
        View view = inflater.inflate(R.layout.fragment_camera_play, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        cameraRequester = new CameraPlayFragmentPresenter(this);
        // The cast requires the host activity to be CameraPlayActivity; every camera detail,
        // including the play URL and credentials, is read from it here.
        CameraPlayActivity mCameraPlayAvtivity = (CameraPlayActivity) getActivity();
        //摄像头基本信息
        cameraNo = mCameraPlayAvtivity.getAccreditId();
        cameraId = mCameraPlayAvtivity.getCameraId();
        shipMmsi = mCameraPlayAvtivity.getMmsi();
        playUrl = mCameraPlayAvtivity.getPlayUrl();
        playAppKey = mCameraPlayAvtivity.getUserName();
        playAccessToken = mCameraPlayAvtivity.getPassWord();
        accreditType = mCameraPlayAvtivity.getDevIsOwner();
        //删除图标的样式
        if (accreditType == 1) {
            // An accreditType of 1 turns the delete icon into the accredit icon, and onViewClicked
            // branches on the same value.
            mIvDelete.setImageResource(R.drawable.ivm_accred);
        } else {
            mIvDelete.setImageResource(R.drawable.ivm_delete);
        }

        // Sizes the player for the current orientation before anything plays; in portrait this
        // also calls restoreSystemUi while decorView is still null, so that part returns early.
        updateLayout();//更新画面
        player = VideoPlayer.create(getActivity(), this);//初始化播放器
        decorView = (ViewGroup) (getActivity().getWindow().getDecorView());//system view
        // From here on every system UI change reaches onSystemUiVisibilityChange, which re-hides
        // the bars in landscape.
        decorView.setOnSystemUiVisibilityChangeListener(this);//监听系统UI变化

        // A missing mmsi or the value "0" hides the location label and skips the address request,
        // so showAddress is only expected otherwise.
        if (TextUtils.isEmpty(shipMmsi) || "0".equals(shipMmsi)) {
            mTvLocation.setVisibility(View.INVISIBLE);
        } else {
            cameraRequester.loadCameraAddress(shipMmsi);
        }

        closeTimer = new Timer("closeTask");
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // In landscape, any visibility other than exactly SYSTEM_UI_FLAG_FULLSCREEN, such as bars
        // revealed by a swipe, schedules a re-hide after 3 seconds; removing the pending task
        // first restarts the delay.
        if (isPortrait() || visibility == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            return;
        }
        AppContext.getMainHandler().removeCallbacks(hideSystemUiTask);
        AppContext.getMainHandler().postDelayed(hideSystemUiTask, 3000);
    }

    Runnable hideSystemUiTask = new Runnable() {
        @Override
        public void run() {
            hideSystemUi();
        }
    };

    /**
     * 修改布局 竖屏16：9<br/>
     * 横屏：全屏
     */
    private void updateLayout() {
        if (isPortrait()) {
            int screenWidth = DisplayUtils.getScreenWidth(getActivity());//屏幕宽度
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) mRlPlayerContainer.getLayoutParams();
            // Keeps a 16:9 box; for a 1080-pixel-wide screen the height is 1080 * 9 / 16 = 607
            // after integer division.
            Params.height = screenWidth * 9 / 16;
            mRlPlayerContainer.setLayoutParams(Params);
            restoreSystemUi();

        } else {
            // In landscape only the size changes; the controls were already swapped and system UI
            // hidden by enterFullscreen.
            LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) mRlPlayerContainer.getLayoutParams();
            Params.height = LinearLayout.LayoutParams.MATCH_PARENT;//全屏
            Params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mRlPlayerContainer.setLayoutParams(Params);
        }
    }

    /**
     * This is the step that completes enterFullscreen and restorePortrait, which only request an
     * orientation; the new orientation's layout is applied here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    /**
     * 隐藏控制面板
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    @OnClick({R.id.iv_play, R.id.iv_pause, R.id.iv_screenshot, R.id.iv_fullscreen, R.id.iv_delete,
            R.id.tv_location, R.id.iv_fullscreen_icon, R.id.iv_normal, R.id.rl_player_container, R.id.iv_back_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                //点击播放
                startPlayback();
                break;

            case R.id.iv_pause:
                //点击暂停
                stopPlayback();
                break;
            case R.id.iv_back_normal:
            case R.id.iv_normal:
                //右上角 全屏 切换成 窗口
                restorePortrait();
                break;
            case R.id.iv_screenshot:
                //点击截屏
                takeScreenshot();
                break;

            // The same icon opens the accredit page or the delete confirmation, depending on
            // accreditType.
            case R.id.iv_delete:
                //点击删除图标
                if (accreditType == 1) {
                    openAccreditPage();//分享页面
                } else {
                    showDeleteDialog();
                }
                break;

            case R.id.iv_fullscreen:
            case R.id.iv_fullscreen_icon:
                //点击全屏按钮
                enterFullscreen();
                break;
            case R.id.rl_player_container:
                //播放中点击画面时显示控制面板，2秒后自动隐藏
                showControlsTemporarily();
                break;
            case R.id.tv_location:
                //打开摄像头位置信息
                openShipMessage();
                break;
        }
    }

    private void openAccreditPage() {
        Intent intent = new Intent(getActivity(), CameraAccreditActivity.class);
        intent.putExtra("camera_id", cameraId);
        startActivity(intent);
    }

    private void showDeleteDialog() {
        // Removal happens only when the user confirms; cancelling leaves the camera in place.
        new SelectDialogBig(getActivity(), "提示", "删除后，将无法继续查看本监控视频", "取消", "确定", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                cameraRequester.removeCamera(cameraNo);
            }
        });
    }

    private void showStopDialog() {
        // Posted to the UI thread because this is also called from onError and from the close task
        // running on the Timer's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new SelectDialogBig(getActivity(), "提示", getString(R.string.camera_stop_dialog_tips), null, "知道了", null);
            }
        });
    }

    private void openShipMessage() {
        Intent intent = new Intent(getActivity(), WebShipMessageActivity.class);
        intent.putExtra("mmsi", shipMmsi);
        this.startActivity(intent);
    }

    /**
     * 显示控制面板
     */
    private void showControlsTemporarily() {
        // Status 2 is the playing state, as takeScreenshot's message shows; the title bar appears
        // only in landscape, and the 2-second hide is restarted on each tap, so repeated taps keep
        // the controls up.
        if (player.getStatus() == 2) {
            if (!isPortrait()) {
                mLlPlayerTitle.setVisibility(View.VISIBLE);
            }
            mIvPause.setVisibility(View.VISIBLE);
            AppContext.getMainHandler().removeCallbacks(hideControlsTask);
            AppContext.getMainHandler().postDelayed(hideControlsTask, 2000);
        }
    }

    /**
     * 隐藏控制面板
     */
    private void hideControls() {
        // Also hides the progress bar, so stopPlayback and the auto-hide clear a loading spinner
        // too.
        mLlPlayerTitle.setVisibility(View.GONE);
        mIvPause.setVisibility(View.GONE);
        mPbProgress.setVisibility(View.GONE);
    }

    /**
     * 全屏
     */
    private void enterFullscreen() {
        // Only works from portrait, so a second fullscreen tap in landscape does nothing.
        if (!isPortrait())
            return;
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//全屏
        mIvFullscreenIcon.setVisibility(View.GONE);
        mRlTopContainer.setVisibility(View.GONE);
        mRlBottomContainer.setVisibility(View.GONE);
        mIvNormal.setVisibility(View.VISIBLE);
        activity.hideTitleBar();
        // The system bars are hidden right away; later reveals are re-hidden by
        // onSystemUiVisibilityChange.
        hideSystemUi();
    }

    /**
     * 窗口
     */
    private void restorePortrait() {
        // The pending re-hide is cancelled first even when already in portrait, so bars revealed
        // by the user are not hidden again.
        AppContext.getMainHandler().removeCallbacks(hideSystemUiTask);
        if (isPortrait()) {
            return;
        }
        ((BaseActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 显示UI
     */
    private void restoreSystemUi() {
        if (decorView == null)
            return;

        // Undoes each visibility change made by enterFullscreen and also hides the title strip
        // that showControlsTemporarily may have shown.
        mIvFullscreenIcon.setVisibility(View.VISIBLE);
        mRlTopContainer.setVisibility(View.VISIBLE);
        mRlBottomContainer.setVisibility(View.VISIBLE);
        mIvNormal.setVisibility(View.GONE);
        mLlPlayerTitle.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).showTitleBar();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 隐藏UI
     */
    private void hideSystemUi() {
        // Hides the status and navigation bars while laying content out behind them; KitKat and
        // later get sticky immersive mode, older releases only dim the bars.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean interceptBack() {
        // Always claims the back key so onPressedBack is consulted first.
        return true;
    }

    /**
     * 返回：横屏时先切回竖屏
     */
    @Override
    public boolean onPressedBack() {
        // In landscape, back returns to portrait and is consumed; only in portrait does it fall
        // through to the base behaviour.
        if (isPortrait()) {
            return super.onPressedBack();
        } else {
            restorePortrait();
            return true;
        }
    }

    public boolean isPortrait() {
        return (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * 暂停播放
     */
    private void stopPlayback() {
        // Controls are hidden before the player stops; onStopped then brings the play button back.
        hideControls();
        player.stop();
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // Playback does not start here: the camera info reply reaches onCameraInfo, which starts
        // the player only when the valid time allows.
        requestCameraInfo();
        mIvPlay.setVisibility(View.GONE);
        mPbProgress.setVisibility(View.VISIBLE);
        // Clearing the background lets the video surface show through the control layer.
        mControlContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Removes any other pending copy of itself, then starts the player only when its status is 0,
     * otherwise checks again every second; onPause removes it so the loop stops.
     */
    Runnable retryPlayTask = new Runnable() {
        @Override
        public void run() {
            AppContext.getMainHandler().removeCallbacks(this);
            if (player.getStatus() == 0) {
                player.start2(mSvPlay, playUrl, playAppKey, playAccessToken);
            } else {
                AppContext.getMainHandler().postDelayed(retryPlayTask, 1000);
            }

        }
    };

    /**
     * 重新播放
     */
    private void scheduleRetryPlay() {
        // Posted rather than run directly so the status check and start happen on the main
        // handler's thread.
        AppContext.getMainHandler().post(retryPlayTask);
    }

    /**
     * 截屏 只有在播放状态下才可以截屏
     */
    private void takeScreenshot() {
        if (player.getStatus() != 2) {
            sT("非播放状态不能截屏");
            return;
        }
        // The screenshot is taken only once storage write permission is granted; a refusal just
        // shows a toast.
        PermissionUtil.getInstance(getActivity()).request(PermissionUtil.permission.WRITE_EXTERNAL_STORAGE).execute(new PermissionUtil.Result() {
            @Override
            public void onSuccess() {
                CameraPlayFragment.this.player.captureScreenshot();
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("获取权限失败,请重试");
            }
        });
    }

    public void showAddress(ShipAddressBean.DataBean mPort) {
        mTvLocation.setVisibility(View.VISIBLE);
        // A null result or empty address falls back to the generic prompt, so the label is never
        // blank once shown.
        if ((mPort == null) || (TextUtils.isEmpty(mPort.address)))
            mTvLocation.setText("点击查看定位");
        else
            mTvLocation.setText(mPort.address);
    }

    public void showLocationPrompt() {
        mTvLocation.setVisibility(View.VISIBLE);
        mTvLocation.setText("点击查看定位");
    }

    @Override
    public void onStarted() {
        // A null mPbProgress means the views are not bound, so the callback does nothing.
        if (mPbProgress == null) {
            return;
        }
        mPbProgress.setVisibility(View.GONE);
        // Keeps the screen on while video plays; onStopped clears it.
        mSvPlay.setKeepScreenOn(true);
    }

    @Override
    public void onError() {
        if (mPbProgress == null) {
            return;
        }
        // Restores the play button so the user can retry, then shows the stopped-camera dialog.
        mPbProgress.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.VISIBLE);
        showStopDialog();
    }

    @Override
    public void onStopped() {
        // The view updates run on the UI thread whatever thread reports the stop.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvPlay.setVisibility(View.VISIBLE);
                mSvPlay.setKeepScreenOn(false);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting goes through startPlayback, so camera info and the valid time are checked
        // again before the player starts.
        if (resumeOnShow) {
            startPlayback();
            resumeOnShow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The playing state must be read before stopPlayback changes it, otherwise resumeOnShow
        // would never be set.
        if (player.getStatus() == 2) {
            resumeOnShow = true;
        }
        stopPlayback();
        AppContext.getMainHandler().removeCallbacks(retryPlayTask);//移除重试播放任务
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops every pending close task; only the controls hide task is
        // removed from the handler.
        closeTimer.cancel();
        AppContext.getMainHandler().removeCallbacks(hideControlsTask);
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * 摄像头是否可以播放
     *
     * @param info 摄像头信息对象
     */
    public void onCameraInfo(CameraInfoBean info) {
        // No data stops playback without a dialog.
        if (info.data == null) {
            stopPlayback();
            return;
        }

        long serviceTime = info.time;
        long stopTime = info.data.valid_time;

        // A valid time of 0 starts playback with no close task.
        if (stopTime == 0) {
            scheduleRetryPlay();
            return;
        }

        //监控时间到了
        if (serviceTime > stopTime) {
            // Both times are compared in the same unit; once the server time passes the valid
            // time, playback stops and the dialog explains why.
            stopPlayback();
            showStopDialog();
        } else {
            TimerTask closeTask = new TimerTask() {
                @Override
                public void run() {
                    stopPlayback();
                    showStopDialog();
                }
            };
            // The valid time is multiplied by 1000 because Date takes milliseconds, so a
            // valid_time of 1000 schedules the close at 1,000,000 ms after the epoch.
            closeTimer.schedule(closeTask, new Date(stopTime * 1000));
            scheduleRetryPlay();
        }
    }

    /**
     * 10秒后重新加载摄像头信息
     */
    public void scheduleLocationRefresh() {
        // Nothing is scheduled while a resume is pending; otherwise camera info is requested again
        // after 10 seconds, and the reply goes back through onCameraInfo.
        if (resumeOnShow) {
            return;
        }
        AppContext.getMainHandler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        requestCameraInfo();
                    }
                },
                10000);
    }

    /**
     * 加载摄像头信息
     */
    private void requestCameraInfo() {
        // The reply arrives in onCameraInfo, or in onLoadFailed on failure, through the presenter.
        cameraRequester.loadCameraInfo(cameraNo);
    }

    /**
     * 加载监控失败
     */
    public void onLoadFailed() {
        // Clears the spinner left by startPlayback before stopping playback.
        mPbProgress.setVisibility(View.GONE);
        stopPlayback();
    }
}
