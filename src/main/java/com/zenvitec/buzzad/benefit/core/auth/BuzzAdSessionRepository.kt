/*
 * Defines how a session is requested for a profile. The Retrofit implementation posts the app id
 * and user id, then copies the returned session key and device id into the profile.
 */
package com.zenvitec.buzzad.benefit.core.auth

import com.google.gson.JsonObject
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Asks the ad server for a session for a user: the profile comes back with its key and device id. */
fun interface BuzzAdSessionRepository {
    fun requestSession(profile: UserProfileInternal): UserProfileInternal
}

class RemoteBuzzAdSessionRepository(retrofit: Retrofit, private val appId: String) : BuzzAdSessionRepository {
    private interface SessionApi {
        @FormUrlEncoded
        @POST("sessions")
        fun createSession(@Field("app_id") appId: String, @Field("user_id") userId: String): Call<JsonObject>
    }

    private val api = retrofit.create(SessionApi::class.java)

    override fun requestSession(profile: UserProfileInternal): UserProfileInternal {
        // execute blocks the calling thread until the server answers, and a network failure throws
        // out of this method.
        val response = api.createSession(appId, profile.userId).execute()
        val body = response.body() ?: throw IllegalStateException("session request failed: ${response.code()}")
        // A missing device_id leaves the device id at 0, but a missing session_key throws.
        return profile.withSessionKey(body.get("session_key").asString, body.get("device_id")?.asLong ?: 0)
    }
}
