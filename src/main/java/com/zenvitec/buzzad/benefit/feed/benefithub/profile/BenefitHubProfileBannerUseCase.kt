package com.zenvitec.buzzad.benefit.feed.benefithub.profile

import com.zenvitec.buzzad.benefit.core.models.UserProfile

/**
 * Whether the hub asks the user for their birth year and gender: only once they have taken part in
 * an ad, while the profile lacks either, and not within a week of closing the banner.
 */
class BenefitHubProfileBannerUseCase {
    fun setProfileBannerClosedTimestamp(timestamp: Long) {
        closedTimestamp = timestamp
    }

    fun setUserInteractedWithAd() {
        userInteractedWithAd = true
    }

    fun canShowProfileBanner(userProfile: UserProfile?): Boolean =
        userInteractedWithAd &&
            userProfile != null && (userProfile.birthYear == null || userProfile.gender == null) &&
            System.currentTimeMillis() - closedTimestamp >= CLOSED_PERIOD_MS

    private companion object {
        const val CLOSED_PERIOD_MS = 7 * 24 * 60 * 60 * 1000L

        @Volatile
        var closedTimestamp = 0L

        @Volatile
        var userInteractedWithAd = false
    }
}
