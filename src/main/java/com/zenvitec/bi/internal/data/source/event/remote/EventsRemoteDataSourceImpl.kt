/*
 * Sends event batches to the server through the Retrofit EventsService and passes the server's
 * filter list back into EventFilter. saveEvents builds a JSON body from the events, a UTC
 * timestamp, the app id, the version and every ParamsBuilder entry, then posts it. On success it
 * updates the filtering words before returning the events.
 */
package com.zenvitec.bi.internal.data.source.event.remote

import android.annotation.SuppressLint
import com.zenvitec.bi.ParamsBuilder
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.infrastructure.EventsService
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class EventsRemoteDataSourceImpl(
    private val paramsBuilder: ParamsBuilder,
    private val eventFilter: EventFilter,
    private val retrofit: Retrofit
) : EventsRemoteDataSource {
    override suspend fun saveEvents(
        appId: String,
        events: Collection<EventDto>
    ): Collection<EventDto> {
        val service = retrofit.create(EventsService::class.java)
        val requestBody = buildRequestBody(appId, events)
        val response = service.postEvents(appId, requestBody)
        // A failed HTTP status returns an empty list; success returns the input events even when
        // the body is null.
        if (response.isSuccessful) {
            response.body()?.let {
                eventFilter.updateFilteringWords(it.eventTypeFilter)
            }
        } else {
            return emptyList()
        }
        return events
    }

    @SuppressLint("SimpleDateFormat")
    private fun currentTimestamp(): String {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe, and the UTC zone makes the literal Z correct.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val timestamp = format.format(Date())
        return timestamp
    }

    private fun buildRequestBody(
        appId: String,
        events: Collection<EventDto>
    ): JsonObject {
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap[REQUEST_EVENTS] = events.toList()
        paramsMap[REQUEST_TIMESTAMP] = currentTimestamp()
        paramsMap[REQUEST_APP_ID] = appId
        paramsMap[REQUEST_VERSION] = paramsBuilder.version
        val paramsDictionary = paramsBuilder.build()
        // Builder entries are written last, so a key from build() such as version or timestamp
        // replaces the value set above; null values are sent as empty strings.
        paramsDictionary.keys.forEach { key ->
            paramsMap[key] = paramsDictionary[key] ?: ""
        }
        return paramsMap.toJsonObject()
    }

    private fun Map<String, Any?>.toJsonObject(): JsonObject {
        val jsonObject = Gson().toJsonTree(this).asJsonObject
        return jsonObject
    }

    companion object {
        private const val REQUEST_EVENTS = "events"
        private const val REQUEST_TIMESTAMP = "timestamp"
        private const val REQUEST_APP_ID = "app_id"
        private const val REQUEST_VERSION = "version"
    }
}
