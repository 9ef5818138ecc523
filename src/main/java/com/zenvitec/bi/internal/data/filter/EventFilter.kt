package com.zenvitec.bi.internal.data.filter

import com.zenvitec.bi.internal.data.model.event.EventEntity

/**
 * Holds the event types that the events server asked to stop receiving.
 */
class EventFilter {
    @Volatile
    private var filteringWords: Set<String> = emptySet()

    fun updateFilteringWords(words: List<String>?) {
        filteringWords = words.orEmpty().toSet()
    }

    /**
     * Keeps the events whose type is not filtered.
     */
    fun filterOut(events: Collection<EventEntity>): Collection<EventEntity> {
        val words = filteringWords
        return events.filterNot { it.type in words }
    }
}
