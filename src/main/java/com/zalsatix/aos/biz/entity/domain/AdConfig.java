/*
 * Mutable ad settings with field defaults of 100, 60 and 5 and the lock screen shown.
 */
package com.zalsatix.aos.biz.entity.domain;

public class AdConfig {
    public int interstitialAdRatio = 100;
    public int bannerAdRefreshTime = 60;
    public int networkScheduleTimeout = 5;
    public boolean lockscreenVisible = true;
}
