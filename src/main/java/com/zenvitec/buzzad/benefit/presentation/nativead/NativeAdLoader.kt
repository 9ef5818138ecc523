/*
 * Builds a Retrofit ads API from the SDK's injected component on first use. For each request it
 * reads the current session key, asks for the unit's ads and turns each returned ad into a
 * NativeAd.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.google.gson.annotations.SerializedName
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzbenefit.BuzzAdError
import com.zenvitec.dagger.base.Injection
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Requests a unit's ads from the ad server, for the signed-in user's session. */
class NativeAdLoader(private val unitId: String) {
    private class AdsResponse(@SerializedName("ads") val ads: List<Ad>?)

    private interface AdsApi {
        @GET("ads")
        fun getAds(
            @Query("unit_id") unitId: String,
            @Query("count") count: Int,
            @Query("image_types_enabled") imageTypesEnabled: Boolean,
            @Query("refresh") refresh: Boolean,
            @Query("session_key") sessionKey: String?,
        ): Single<AdsResponse>
    }

    /**
     * Lazy, so the provider is looked up at the first request. If it is absent this throws
     * IllegalStateException then, and a later call tries the lookup again.
     */
    private val api: AdsApi by lazy {
        val provider = Injection.providerMap["BuzzAdBenefit"] as BuzzAdBenefitProvider?
            ?: throw IllegalStateException("ZenvitecSdk is not initialized")
        provider.buzzAdBenefitComponent.retrofit.create(AdsApi::class.java)
    }

    fun loadAds(params: NativeAdLoaderParams): Single<List<NativeAd>> =
        Single.defer {
            val sessionKey = BuzzAdBenefitBase.getInstance().core.userProfile.sessionKey
            api.getAds(unitId, params.count, params.imageTypesEnabled, params.refresh, sessionKey)
        }.map { response ->
            val ads = response.ads.orEmpty()
            // A missing or empty ads list fails the Single with a no-fill error instead of
            // emitting an empty list.
            if (ads.isEmpty()) throw BuzzAdError(BuzzAdError.Type.NO_FILL)
            ads.map(::NativeAd)
        }
}
