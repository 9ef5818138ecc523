package com.zenvitec.buzzscreen.sdk.feed.network

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceV3HttpClient {
    /** Stores the device's settings (the video autoplay mode) on the content server. */
    @FormUrlEncoded
    @PUT("v3/devices/{deviceId}/config")
    fun putConfig(@Path("deviceId") deviceId: Int, @Field("video_autoplay") videoAutoplay: Int): Completable
}
