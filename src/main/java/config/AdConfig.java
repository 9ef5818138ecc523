package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class AdConfig {
    public int potFullCount = 10;
    public int rewardInterval = 5;
    public int todayLimitCount = 100;
    public int chanceFreeViewCount = 3;
    public int chanceDiscountViewCount = 3;
    public int[] adsViewCount = {2, 3, 4, 5, 6, 7, 8};
    public int[] adsLockScreenPosition = {0};
}
