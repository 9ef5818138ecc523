/*
 * Posts usage events to "bi/events" through the Retrofit instance passed to init. appId and api
 * are shared state set by init; until then, api is null and trackEvent drops every event. Each
 * event is sent on its own IO coroutine, and a failure is logged, never thrown.
 */
package com.zenvitec.buzzad.benefit

import android.content.Context
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * BuzzInsight: the SDK's usage events, sent to the ad server once init() has run (only when
 * BuzzAdBenefitBase.isBuzzInsightEnabled); before that they are dropped.
 */
object BenefitBI {
    private interface EventsApi {
        @POST("bi/events")
        suspend fun postEvent(@Body event: Map<String, @JvmSuppressWildcards Any>)
    }

    private const val TAG = "BenefitBI"
    private var api: EventsApi? = null
    private var appId: String = ""

    @JvmStatic
    fun init(context: Context, appId: String, component: BuzzAdBenefitBaseComponent, retrofit: Retrofit) {
        this.appId = appId
        api = retrofit.create(EventsApi::class.java)
    }

    @JvmStatic
    fun trackEvent(sdkType: String, eventType: String, eventName: String, attributes: Map<String, Any>?) {
        // Reading api once into a local keeps the null check valid for the send below.
        val events = api ?: return
        // A null attributes map is sent as {}.
        val event = mapOf("app_id" to appId, "sdk_type" to sdkType, "event_type" to eventType,
            "event_name" to eventName, "attributes" to attributes.orEmpty())
        // A fresh scope for each call, tied to no lifecycle, so the caller returns right away.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { events.postEvent(event) }.onFailure { BuzzLog.w(TAG, "trackEvent failed", it) }
        }
    }
}
