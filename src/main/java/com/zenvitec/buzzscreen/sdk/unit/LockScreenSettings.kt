/*
 * Immutable lock screen configuration of reward, period, limits and ad and content ratio pairs,
 * where every field falls back to a named companion constant when omitted.
 */
package com.zenvitec.buzzscreen.sdk.unit

/**
 * Data class that holds the settings for lock screen
 */
data class LockScreenSettings(
    val baseReward: Int = DEFAULT_BASE_REWARD,
    val baseInitPeriod: Int = DEFAULT_BASE_INIT_PERIOD,
    val baseHourLimit: Int = DEFAULT_BASE_HOUR_LIMIT,
    val firstScreenAdRatio: Int = DEFAULT_FIRST_SCREEN_AD_RATIO,
    val firstScreenContentRatio: Int = DEFAULT_FIRST_SCREEN_CONTENT_RATIO,
    val pagerAdRatio: Int = DEFAULT_PAGER_AD_RATIO,
    val pagerContentRatio: Int = DEFAULT_PAGER_CONTENT_RATIO,
    val pageLimit: Int = DEFAULT_PAGE_LIMIT,
    val hourLimit: Int = DEFAULT_HOUR_LIMIT
) {

    /**
     * These constants are the constructor's default arguments, so changing one alters every
     * instance built without that argument, including LockScreenSettings() with no arguments.
     */
    companion object {
        const val DEFAULT_BASE_REWARD = 0
        const val DEFAULT_BASE_INIT_PERIOD = 3600
        const val DEFAULT_BASE_HOUR_LIMIT = 0
        /**
         * With defaults the first screen pair is 9 and 1 while the pager pair is 1 and 2.
         */
        const val DEFAULT_FIRST_SCREEN_AD_RATIO = 9
        const val DEFAULT_FIRST_SCREEN_CONTENT_RATIO = 1
        const val DEFAULT_PAGER_AD_RATIO = 1
        const val DEFAULT_PAGER_CONTENT_RATIO = 2
        const val DEFAULT_PAGE_LIMIT = 20
        const val DEFAULT_HOUR_LIMIT = 0
    }

}
