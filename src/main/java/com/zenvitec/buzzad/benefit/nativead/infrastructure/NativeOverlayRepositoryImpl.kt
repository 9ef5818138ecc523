/*
 * Persists native-overlay state in a DataStore under three fixed string keys: the last click event
 * as its payload string, the last closed timestamp and the last priority-content cursor. Each load
 * reads its key afresh and each save overwrites the previous value, so the most recent save is
 * what the next load returns.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayRepository

internal class NativeOverlayRepositoryImpl(private val dataStore: DataStore) :
    NativeOverlayRepository {

    companion object {
        private const val KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT =
            "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT"

        private const val KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP =
            "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP"

        private const val KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR =
            "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR"

    }

    override fun loadLastClickEvent(): PriorityContentClickEvent? {
        val payload = dataStore.get(KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT, String::class.java)
        // The stored payload string, which may be null when nothing is stored, is handed to
        // fromPayload to rebuild the event.
        return PriorityContentClickEvent.fromPayload(payload)
    }

    override fun saveLastClickEvent(clickEvent: PriorityContentClickEvent) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT, clickEvent.payload)
    }

    override fun loadLastClosedTimestamp(): Long {
        // An absent timestamp reads as 0L instead of null.
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, Long::class.java) ?: 0L
    }

    override fun saveLastClosedTimestamp(timestamp: Long) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, timestamp)
    }

    override fun loadLastPriorityContentCursor(): String? {
        // Unlike the timestamp, a missing cursor is passed back as null.
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, String::class.java)
    }

    override fun saveLastPriorityContentCursor(cursor: String) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, cursor)
    }

}
