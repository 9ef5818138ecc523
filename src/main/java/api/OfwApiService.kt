/*
 * Declares the offerwall server's endpoints as a Retrofit interface and builds clients for it.
 * create() gives each host its own client, with an interceptor that appends the SDK's tracking
 * parameters once the SDK is ready, a Gson converter and an RxJava2 adapter.
 */
package api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.ChildAd
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.Placements
import co.vellezo.offerwall.data.Popups
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.Tags
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import vellezo.offerwall.VellezoSdk

/**
 * The offerwall server's paths. Every request carries the SDK's tracking parameters (app, user,
 * device) as query parameters.
 */
interface OfwApiService {
    /**
     * Paths carry no leading slash, so they resolve below the base URL's last segment.
     */
    @GET("ads")
    fun getAdList(@Query("from") from: String): Observable<Response<Ads>>

    @GET("ads/{id}")
    fun getAd(@Path("id") adId: Int, @Query("from") from: String): Observable<Ad>

    @GET("ads/{id}/child")
    fun findChildAd(@Path("id") adId: Int): Observable<ChildAd>

    @POST("ads/{id}/share_link")
    fun generateShareLink(@Path("id") adId: Int, @Query("target") target: String): Observable<ShareLinkResult>

    @POST("ads/{id}/participate")
    fun participate(@Path("id") adId: Int): Observable<Participate>

    /**
     * JvmSuppressWildcards keeps the body type as List<Object> rather than a wildcard type, which
     * Retrofit rejects as a parameter type.
     */
    @POST("impressions")
    fun sendImpressions(@Body items: List<@JvmSuppressWildcards Any>): Observable<Response<Void>>

    /**
     * The RequestBody is sent as given, past the Gson converter, so the caller builds the JSON.
     */
    @POST("list_postbacks")
    fun sendPostbacks(@Body items: RequestBody): Observable<Response<Void>>

    @POST("uid_agreements")
    fun agreeUid(): Observable<Response<Void>>

    @GET("tags")
    fun getTagList(): Observable<Tags>

    @GET("placements")
    fun getPlacementList(): Observable<Response<Placements>>

    @GET("banners")
    fun getBanners(): Observable<Banners>

    @GET("popups")
    fun getPopups(): Observable<Popups>

    @POST("clicks/{key}/complete")
    fun complete(@Path("key") clickKey: String): Observable<Response<Void>>

    @POST("postbacks/{id}")
    fun postback(@Path("id") postbackId: String): Observable<Response<Void>>

    companion object {
        /** A client for one of the current environment's hosts; calls run on the io scheduler. */
        fun create(baseUrl: String): OfwApiService {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val url = request.url.newBuilder()
                    // Until the SDK has a context and a ready instance, requests go out without
                    // the tracking parameters.
                    if (VellezoSdk.isContextReady && VellezoSdk.getReadyInstance() != null) {
                        // If building the parameters throws, the request still goes out, just
                        // without them; each pair is appended as a query parameter.
                        runCatching { VellezoSdk.params.buildTrackingParams() }.getOrNull()
                            ?.forEach { (k, v) -> url.addQueryParameter(k, v) }
                    }
                    chain.proceed(request.newBuilder().url(url.build()).build())
                }
                .build()
            // A missing trailing slash is added, so with a base ending in /v1 the path ads
            // resolves to /v1/ads instead of replacing v1. createWithScheduler subscribes every
            // call on the io scheduler, which leaves callers to move results to the main thread.
            return Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(OfwApiService::class.java)
        }
    }
}
