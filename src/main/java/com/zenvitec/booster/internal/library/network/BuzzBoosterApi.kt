package com.zenvitec.booster.internal.library.network

import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The booster server's requests. */
interface BuzzBoosterApi {
    @GET("apps/{appKey}/config")
    fun fetchConfig(@Path("appKey") appKey: String): Single<ConfigDto>

    @GET("apps/{appKey}/users/{userId}/banners")
    fun fetchBanners(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<BannerListDto>

    @GET("apps/{appKey}/users/{userId}/point")
    fun fetchPoint(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<PointDto>

    @GET("apps/{appKey}/users/{userId}/point-redemption-histories")
    fun fetchPointRedemptionHistories(
        @Path("appKey") appKey: String,
        @Path("userId") userId: String,
        @Query("page") page: Int,
    ): Single<List<PointRedemptionHistoryDto>>

    @GET("apps/{appKey}/users/{userId}/list-entry-points")
    fun fetchListEntryPoints(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<List<ListEntryPointDto>>

    @GET("apps/{appKey}/campaigns/{campaignId}")
    fun fetchCampaign(
        @Path("appKey") appKey: String,
        @Path("campaignId") campaignId: String,
        @Query("userId") userId: String,
    ): Single<CampaignDto>

    companion object {
        fun create(baseUrl: String): BuzzBoosterApi =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BuzzBoosterApi::class.java)
    }
}

class ConfigDto(val sdkEnable: Boolean = true, val plugins: PluginsDto?, val pages: List<PageDto>?)

class PluginsDto(val point: Boolean = false)

class PageDto(val id: String, val type: String?, val campaignId: String?, val url: String?)

class BannerListDto(val autoSwipeIntervalMillis: Long = 0, val banners: List<BannerDto>?)

class BannerDto(val campaignId: String?, val deeplink: String?, val destination: String?, val imageUrl: String?)

class PointDto(val amount: Int, val unit: String?, val description: String?, val iconUrl: String?)

class PointRedemptionHistoryDto(val id: Int, val title: String?, val description: String?, val date: Long, val pointAmount: Int)

class ListEntryPointDto(
    val label: String?,
    val name: String?,
    val iconUrl: String?,
    val campaignId: String?,
    val deeplink: String?,
    val destination: String?,
)

class CampaignDto(val id: String, val title: String?, val description: String?)
