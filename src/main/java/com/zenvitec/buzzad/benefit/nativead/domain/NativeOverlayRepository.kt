package com.zenvitec.buzzad.benefit.nativead.domain

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent

/** What the native overlay remembers between shows: the last click, when it was closed, the content cursor. */
internal interface NativeOverlayRepository {
    fun loadLastClickEvent(): PriorityContentClickEvent?

    fun saveLastClickEvent(clickEvent: PriorityContentClickEvent)

    fun loadLastClosedTimestamp(): Long

    fun saveLastClosedTimestamp(timestamp: Long)

    fun loadLastPriorityContentCursor(): String?

    fun saveLastPriorityContentCursor(cursor: String)
}
