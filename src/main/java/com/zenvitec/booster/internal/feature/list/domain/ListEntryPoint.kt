/*
 * Holds one list entry point; campaign ID, deeplink and destination are optional.
 */
package com.zenvitec.booster.internal.feature.list.domain

data class ListEntryPoint(
    val label: String,
    val name: String,
    val iconUrl: String,
    val campaignId: String?,
    val deeplink: String?,
    val destination: String?,
)
