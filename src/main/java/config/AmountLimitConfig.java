package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class AmountLimitConfig {
    public int minAmount = 1000;
    public int maxAmount = 500000;
    public int dailyLimit = 500000;
}
