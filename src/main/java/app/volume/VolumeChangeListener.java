package app.volume;

/**
 * Told the music stream's new volume ratio.
 */
public interface VolumeChangeListener {
    void onVolumeChanged(float volume);
}
