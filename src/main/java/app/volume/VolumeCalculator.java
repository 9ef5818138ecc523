package app.volume;

/**
 * Turns a stream's volume and its maximum into the ratio reported.
 */
public interface VolumeCalculator {
    float calculate(int volume, int maxVolume);
}
