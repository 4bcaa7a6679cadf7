package app.player;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import player.core.PlayerCallback;

/**
 * Stand-in for the ship camera's streaming engine (a vendor video SDK that nothing in the tree
 * names and no registry serves). It plays the camera's URL with the platform MediaPlayer; the
 * key pair a vendor device would authenticate with is accepted and not used.
 * <p>
 * States, as VideoPlayer and CameraPlayFragment read them: 0 nothing plays (never opened,
 * stopped, or opened and waiting for its surface), 1 opening, 2 the stream holds the device
 * (playing, or failed to open until stop() releases it).
 * Events: 10002 playback started, 10001 the stream could not be opened, 10006 it broke off.
 */
public class MediaEngine {

    private volatile int state = 0;
    private volatile PlayerCallback callback;
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Blocks until the stream is ready or has failed; call it off the main thread.
     */
    public synchronized void open(String url, String ak, String sk) {
        release();
        state = 1;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            player.release();
            state = 2;
            notifyEvent(10001);
            return;
        }
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                notifyEvent(10006);
                return true;
            }
        });
        mediaPlayer = player;
        state = 0;
    }

    public int getState() {
        return state;
    }

    public synchronized void attachSurface(SurfaceView surfaceView) {
        if (mediaPlayer == null) {
            return;
        }
        this.surfaceView = surfaceView;
        try {
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.start();
        } catch (IllegalArgumentException | IllegalStateException e) {
            state = 2;
            notifyEvent(10006);
            return;
        }
        state = 2;
        notifyEvent(10002);
    }

    public synchronized void stop() {
        release();
        state = 0;
    }

    /**
     * Saves the frame on screen as a JPEG dir/fileName; false when nothing plays or the frame can't
     * be read (PixelCopy needs Android 7.0).
     */
    public boolean snapshot(String dir, String fileName) {
        final SurfaceView view = surfaceView;
        if (mediaPlayer == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final int[] result = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        // The copy reports on its own thread, so the caller may wait here even on the main thread.
        HandlerThread thread = new HandlerThread("snapshot");
        thread.start();
        try {
            PixelCopy.request(view, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    result[0] = copyResult;
                    latch.countDown();
                }
            }, new Handler(thread.getLooper()));
            if (!latch.await(2, TimeUnit.SECONDS) || result[0] != PixelCopy.SUCCESS) {
                return false;
            }
            FileOutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (InterruptedException | IOException | IllegalArgumentException e) {
            return false;
        } finally {
            thread.quit();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        surfaceView = null;
    }

    private void notifyEvent(int code) {
        PlayerCallback cb = callback;
        if (cb != null) {
            cb.onEvent(code);
        }
    }
}
