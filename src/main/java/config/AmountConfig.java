package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class AmountConfig {
    public int minAmount = 1000;
    public int unitAmount = 1000;
}
