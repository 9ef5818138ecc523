/*
 * Wraps a PlayerCore built at construction from the config and callback, and forwards pause, stop
 * and volume calls to it behind a null check. stop() only pauses, while releaseAll() pauses and
 * then stops.
 */
package app.media;

import app.player.PlayerConfig;
import app.playback.PlayerCore;
import app.playback.PlayerEvents;

public class PlayerHandle {

    private PlayerCore player;

    public PlayerHandle(final PlayerConfig playerConfig, PlayerEvents.PlayerCallback playerCallback) {
        player = new PlayerCore(playerConfig, playerCallback);
    }

    public void releaseAll() {
        if (player != null) {
            player.pause();
            player.stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.pause();
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }
}
