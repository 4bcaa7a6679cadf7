// Stand-in for the camera-stream player SDK (player.core, unknown vendor; no registry serves it):
// the player reports its events through this (app.player.VideoPlayer: 10002 started, 10001/10006 errors).
package player.core;

public interface PlayerCallback {
    void onEvent(int event);
}
