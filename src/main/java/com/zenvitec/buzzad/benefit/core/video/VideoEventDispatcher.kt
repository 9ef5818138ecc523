/*
 * Posts a video ad's reward postback form to the request's own url and reports the outcome to the
 * listener. Both answers outside 2xx and transport failures are turned into a RewardError.
 */
package com.zenvitec.buzzad.benefit.core.video

import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** Sends a video ad's events to the server: its reward postback. */
class VideoEventDispatcher(retrofit: Retrofit) {
    private interface PostbackApi {
        /**
         * The Url parameter overrides the Retrofit base url, so the postback goes wherever the
         * request names.
         */
        @FormUrlEncoded
        @POST
        fun postback(@Url url: String, @FieldMap params: Map<String, String>): Call<Void?>
    }

    private val api = retrofit.create(PostbackApi::class.java)

    /** A response outside 2xx, or no response at all, reaches the listener as a RewardError. */
    fun sendPostback(request: VideoPostbackRequest, listener: VideoPostbackRequest.Listener) {
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread.
        api.postback(request.url, request.params).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    listener.onSuccess(response)
                } else {
                    listener.onFailure(RewardError("Postback failed with HTTP ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                listener.onFailure(RewardError("Postback was not sent", t))
            }
        })
    }
}
