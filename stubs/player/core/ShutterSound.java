// Stand-in for the camera-stream player SDK (player.core, unknown vendor; no registry serves it):
// plays the snapshot shutter sound from a raw resource through MediaPlayer.
package player.core;

import android.content.Context;
import android.media.MediaPlayer;

public class ShutterSound {

    public static void play(Context context, int rawResId) {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
