package com.zenvitec.buzzad.benefit.feed.benefithub.deeplink

import android.net.Uri

/**
 * Reads the deeplink the hub was opened with (EntryPoint.deeplink): a link whose last path segment
 * (or host) is "luckybox" opens the lucky box, one with a "filter" query parameter opens that
 * filter, anything else (or no link) opens nothing.
 */
object BenefitHubDeeplinkParser {
    sealed class DeeplinkType {
        object None : DeeplinkType()

        object OpenLuckyBox : DeeplinkType()

        data class OpenFilter(val filterName: String) : DeeplinkType()
    }

    fun parseDeeplink(deeplink: String?): DeeplinkType {
        if (deeplink.isNullOrBlank()) return DeeplinkType.None
        val uri = Uri.parse(deeplink)
        val target = uri.lastPathSegment ?: uri.host
        if (target.equals(LUCKY_BOX, ignoreCase = true)) return DeeplinkType.OpenLuckyBox
        val filterName = if (uri.isHierarchical) uri.getQueryParameter(FILTER) else null
        return if (filterName.isNullOrEmpty()) DeeplinkType.None else DeeplinkType.OpenFilter(filterName)
    }

    private const val LUCKY_BOX = "luckybox"
    private const val FILTER = "filter"
}
