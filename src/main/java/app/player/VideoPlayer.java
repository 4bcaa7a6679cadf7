/*
 * Wraps a MediaEngine so a caller can play a stream on a SurfaceView, stop it, read its state and
 * save snapshots. start2 stores the surface and credentials and registers a surface callback that
 * stops playback when the view is hidden. It then runs startPlayback, which opens the stream on a
 * background thread and attaches the surface. Engine events are forwarded as messages 0x03 and
 * 0x04 to a main-looper Handler, so onStarted and onError reach the listener on the main thread.
 */
package app.player;

import player.core.PlayerCallback;
import player.core.ShutterSound;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ToastUtils;

/**
 * @function 播放器
 */

public class VideoPlayer {


    /**
     * onStarted and onError arrive on the main thread through the handler, while onStopped is
     * called directly on whichever thread stopped the engine: the caller, the surface callback or
     * the playback thread.
     */
    public interface PlayerListener {
        void onStarted();

        void onError();

        void onStopped();
    }

    private Context context;
    private SurfaceView surfaceView;
    private PlayerListener listener;
    private MediaEngine player;
    private String url;
    private String key;
    private String token;
    /**
     * Kept so start2 can remove the previous view's callback before adding a new one; otherwise
     * the old view's destruction could still stop the engine.
     */
    private SurfaceHolder.Callback surfaceCallback;

    private VideoPlayer(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;
        player = new MediaEngine();

        // Events become handler messages instead of direct listener calls, so listener code runs
        // on the main thread whatever thread the engine reports from. Other event codes are
        // ignored.
        player.setCallback(new PlayerCallback() {
            @Override
            public void onEvent(int i) {
                // 10002 is reported as started; 10001 and 10006 are reported as errors
                switch (i) {
                    case 10002:
                        handler.sendEmptyMessage(0x03);
                        break;

                    case 10001:
                    case 10006:
                        handler.sendEmptyMessage(0x04);
                        break;
                }

            }
        });
    }

    public static VideoPlayer create(Context context, PlayerListener listener) {
        return new VideoPlayer(context, listener);
    }


    /**
     * @param surfaceView
     * @param url
     * @param ak
     * @param sk
     * @function 播放
     */
    public void start2(final SurfaceView surfaceView, String url, String ak, String sk) {
        if (this.surfaceView != null && surfaceCallback != null) {
            this.surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        this.surfaceView = surfaceView;
        this.surfaceView.setZOrderOnTop(false);
        this.url = url;
        this.key = ak;
        this.token = sk;

        surfaceView.getHolder().addCallback(surfaceCallback =
                new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        // Playback stops only when the view is no longer shown; a surface
                        // destroyed while the view is still visible leaves the engine running.
                        if (!surfaceView.isShown()) {
                            player.stop();
                            if (listener != null) {
                                listener.onStopped();
                            }
                        }
                    }
                }
        );


        // Playback starts without waiting for surfaceCreated; the surface is attached later by the
        // background thread.
        startPlayback();
    }

    public void stop() {
        player.stop();
        if (listener != null) {
            listener.onStopped();
        }
    }

    public int getStatus() {
        return player.getState();
    }

    //开始播放
    private void startPlayback() {
        // open runs off the calling thread, so start2 returns at once. The url, key, token and
        // surfaceView fields are read when the thread runs, so a second start2 before then
        // supplies the newer values.
        new Thread() {
            @Override
            public void run() {
                super.run();
                player.open(url, key, token);

                // A state of 2 after open leads to a stop and onStopped. Only a state of 0
                // attaches the surface, and any other state leaves the engine as it is.
                if (2 == player.getState()) {
                    player.stop();
                    if (listener != null) {
                        listener.onStopped();
                    }
                }

                if (0 == player.getState()) {
                    player.attachSurface(surfaceView);
                }
            }
        }.start();
    }

    //播放器操作的句柄
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x03://播放成功
                    if (listener != null) {
                        listener.onStarted();
                    }
                    break;

                case 0x04://播放失败
                    if (listener != null) {
                        listener.onError();
                    }
                    break;
            }
            ;
        }
    };

    public void captureScreenshot() {
        if (player != null) {
            // Snapshots go into a freightapp folder at the external storage root, which is created
            // on first use.
            File imagesFile = new File(Environment.getExternalStorageDirectory(), "freightapp");
            if (!imagesFile.exists()) {
                imagesFile.mkdirs();
            }
            // The name is milliseconds since the epoch plus .jpg, so each capture gets a new file
            // name unless two fall in the same millisecond.
            String name = System.currentTimeMillis() + ".jpg";
            boolean screenShot = player.snapshot(imagesFile.getAbsolutePath(), name);
            if (screenShot) {
                ToastUtils.showShort("截图成功");
                ShutterSound.play(context, R.raw.paizhao);

                // Only a successful snapshot is passed to scanMediaFile, with its name and full
                // path.
                StorageDirs.scanMediaFile(context, name, new File(imagesFile, name));

            } else {
                ToastUtils.showShort("截图失败");
            }
        }
    }


}
