/*
 * Turns stored event rows into EventDto objects and posts them in one sendEvents request under the
 * injected app key.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.JsonParser
import com.zenvitec.booster.internal.feature.bievent.infrastructure.EventEntityV2
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.EventDto
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single
import javax.inject.Inject

/** Uploads stored events to the booster server; on success it hands back the rows it sent. */
internal class RemoteEventDataSource @Inject constructor(
    private val api: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    /**
     * Each row's attributes text is parsed back into a JSON tree, so the server gets nested JSON
     * rather than a quoted string. If sendEvents fails, the error passes on and no list is
     * emitted.
     */
    fun insertEvents(events: List<EventEntityV2>): Single<List<EventEntityV2>> =
        api.sendEvents(
            appKey,
            events.map { EventDto(it.type, it.name, JsonParser.parseString(it.attributes), it.createdAt) },
        ).andThen(Single.just(events))
}
