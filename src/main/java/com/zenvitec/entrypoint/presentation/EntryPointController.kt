package com.zenvitec.entrypoint.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.entrypoint.domain.model.EntryPointGroup
import com.zenvitec.entrypoint.domain.model.EntryPointItem

/**
 * Picks the entry point shown now: the group's items take turns, the turn kept in the preferences
 * when there are any. A tap opens the item's landing page.
 */
class EntryPointController(
    private val entryPointGroup: EntryPointGroup,
    private val entryPointPreferences: EntryPointPreferences? = null,
) {
    private var targetIndex = entryPointPreferences?.targetIndex ?: 0

    /** The items the banner rolls through. */
    val canShowEntryPointGroup: List<EntryPointItem>
        get() = entryPointGroup.entryPoints

    fun getTargetEntryPointItem(): EntryPointItem? {
        val items = entryPointGroup.entryPoints
        if (items.isEmpty()) return null
        return items[targetIndex % items.size]
    }

    fun prepareNextItem() {
        val size = entryPointGroup.entryPoints.size
        if (size == 0) return
        targetIndex = (targetIndex + 1) % size
        entryPointPreferences?.targetIndex = targetIndex
    }

    fun handleClick(context: Context, item: EntryPointItem) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
