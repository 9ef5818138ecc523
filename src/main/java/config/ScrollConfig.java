package config;

/** A section of the app's remote config; the defaults are the values the app ships with. */
public class ScrollConfig {
    public int potFullCount = 10;
    public int todayLimitCount = 100;
    public int chanceFreeViewCount = 3;
    public int chanceDiscountViewCount = 3;
    public int insertGGulCount = 1;
    public int scrollY = 300;
    public int scrollCondition = 0;
    public int[] adsViewCount = {2, 3, 4, 5, 6, 7, 8};
    public int[] adsViewPosition = {6};
}
