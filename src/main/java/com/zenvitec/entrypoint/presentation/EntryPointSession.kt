package com.zenvitec.entrypoint.presentation

import android.content.Context
import android.view.ViewGroup
import com.zenvitec.entrypoint.BuzzEntryPointType
import com.zenvitec.entrypoint.domain.model.EntryPointItem
import com.zenvitec.lib.BuzzLog

/**
 * One showing of an entry point of the given type: manageSession starts it on the first call, and
 * each item's view is counted once in it.
 */
class EntryPointSession(private val type: BuzzEntryPointType) {
    private var started = false
    private val viewedItemIds = mutableSetOf<String>()

    fun manageSession(context: Context, viewGroup: ViewGroup? = null) {
        if (started) return
        started = true
        viewedItemIds.clear()
        BuzzLog.d(TAG, "$type session started in ${context.packageName}")
    }

    fun trackExternalEntryView(item: EntryPointItem) {
        if (viewedItemIds.add(item.id)) {
            BuzzLog.d(TAG, "$type entry point viewed: ${item.id}")
        }
    }

    fun trackExternalEntryClick(item: EntryPointItem) {
        BuzzLog.d(TAG, "$type entry point clicked: ${item.id}")
    }

    private companion object {
        const val TAG = "EntryPointSession"
    }
}
