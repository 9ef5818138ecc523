package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class RewardDelayConfig {
    public int delaySec = 10;
}
