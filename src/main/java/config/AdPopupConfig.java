package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class AdPopupConfig {
    public int adsGameStartRatio = 100;
    public int adsGameFinishRatio = 100;
}
