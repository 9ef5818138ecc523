/*
 * Retrofit interface in which each method is one HTTP call. Its relative path resolves against the
 * base URL given to create, Path values fill the path, and Query values are appended. Gson turns
 * JSON bodies into the DTO classes below. The RxJava2 adapter returns each call as a Single or
 * Completable that runs when subscribed and fails on a non-2xx response.
 */
package com.zenvitec.booster.internal.library.network

import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignActionResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationResponseDto
import com.google.gson.JsonElement
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The booster server's requests. */
interface BuzzBoosterApi {
    /**
     * Every app-scoped path begins with the app key, and user-scoped paths add the user id as a
     * further segment.
     */
    @GET("apps/{appKey}/config")
    fun fetchConfig(@Path("appKey") appKey: String): Single<ConfigDto>

    @GET("apps/{appKey}/users/{userId}/banners")
    fun fetchBanners(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<BannerListDto>

    @GET("apps/{appKey}/users/{userId}/point")
    fun fetchPoint(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<PointDto>

    /**
     * page is sent as the page query parameter, for example page=1 for the first page the history
     * screen loads.
     */
    @GET("apps/{appKey}/users/{userId}/point-redemption-histories")
    fun fetchPointRedemptionHistories(
        @Path("appKey") appKey: String,
        @Path("userId") userId: String,
        @Query("page") page: Int,
    ): Single<List<PointRedemptionHistoryDto>>

    @GET("apps/{appKey}/users/{userId}/list-entry-points")
    fun fetchListEntryPoints(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<List<ListEntryPointDto>>

    /**
     * Here the user id goes in the query string rather than the path:
     * apps/{appKey}/campaigns/{campaignId}?userId={userId}.
     */
    @GET("apps/{appKey}/campaigns/{campaignId}")
    fun fetchCampaign(
        @Path("appKey") appKey: String,
        @Path("campaignId") campaignId: String,
        @Query("userId") userId: String,
    ): Single<CampaignResponseDto>

    /**
     * Picks a campaign by type instead of by id and returns the same response shape as
     * fetchCampaign.
     */
    @GET("apps/{appKey}/campaigns")
    fun fetchCampaignWithType(
        @Path("appKey") appKey: String,
        @Query("type") campaignType: String,
        @Query("userId") userId: String,
    ): Single<CampaignResponseDto>

    /** The url is the one the campaign's action component carries. */
    @POST
    fun sendCampaignAction(@Url url: String, @Query("userId") userId: String): Single<CampaignActionResponseDto>

    @POST
    fun authorizeReferral(
        @Body referralAuthorizationRequestDto: ReferralAuthorizationRequestDto,
        @Url url: String,
    ): Single<ReferralAuthorizationResponseDto>

    @POST
    fun verifyReferral(
        @Body referralVerificationRequestDto: ReferralVerificationRequestDto,
        @Url url: String,
    ): Single<ReferralVerificationResponseDto>

    @GET("apps/{appKey}/users/{userId}/in-app-messages")
    fun fetchInAppMessages(@Path("appKey") appKey: String, @Path("userId") userId: String): Single<List<InAppMessageDto>>

    /** Stored BI events, sent in one batch. */
    @POST("apps/{appKey}/events")
    fun sendEvents(@Path("appKey") appKey: String, @Body events: List<EventDto>): Completable

    companion object {
        /**
         * Each call builds a fresh OkHttpClient. Retrofit requires baseUrl to end with a slash so
         * the relative paths above resolve under it.
         */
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

/**
 * Gson fills these DTOs by field name, and nullable fields cover keys the server may leave out.
 */
class ConfigDto(val sdkEnable: Boolean = true, val plugins: PluginsDto?, val pages: List<PageDto>?)

class PluginsDto(val point: Boolean = false)

/**
 * FetchBuzzBoosterConfig turns type, together with campaignId or url, into a page destination.
 */
class PageDto(val id: String, val type: String?, val campaignId: String?, val url: String?)

class BannerListDto(val autoSwipeIntervalMillis: Long = 0, val banners: List<BannerDto>?)

class BannerDto(val campaignId: String?, val deeplink: String?, val destination: String?, val imageUrl: String?)

class PointDto(val amount: Int, val unit: String?, val description: String?, val iconUrl: String?)

/**
 * RemotePointRepository reads date as epoch milliseconds.
 */
class PointRedemptionHistoryDto(val id: Int, val title: String?, val description: String?, val date: Long, val pointAmount: Int)

class ListEntryPointDto(
    val label: String?,
    val name: String?,
    val iconUrl: String?,
    val campaignId: String?,
    val deeplink: String?,
    val destination: String?,
)

/**
 * attributes is a JSON tree, so stored event attributes are sent as nested JSON.
 */
class EventDto(val type: String, val name: String, val attributes: JsonElement?, val createdAt: Long)

class InAppMessageDto(val id: String, val imageUrl: String?, val title: String?, val pageId: String?)
