package com.zenvitec.buzzad.benefit.feed.benefithub.adid

import android.content.Context
import io.reactivex.Single

/**
 * Keeps the advertising id the hub last saw, so that a change of it (a reset by the user) can be
 * told when the hub opens again.
 */
class AdIdChangeTrackService(context: Context) {
    private val preferences = context.getSharedPreferences("zenvitec_benefit_hub_ad_id", Context.MODE_PRIVATE)

    /** True when an id was kept before and the current one differs from it. */
    fun trackAdIdChange(
        isForced: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        currentAdId: String?,
    ): Single<Boolean> = Single.fromCallable {
        val storedAdId = preferences.getString(KEY_AD_ID, null)
        !storedAdId.isNullOrEmpty() && !currentAdId.isNullOrEmpty() && storedAdId != currentAdId
    }

    fun storeAdId(adId: String?) {
        preferences.edit().putString(KEY_AD_ID, adId).apply()
    }

    private companion object {
        const val KEY_AD_ID = "ad_id"
    }
}
