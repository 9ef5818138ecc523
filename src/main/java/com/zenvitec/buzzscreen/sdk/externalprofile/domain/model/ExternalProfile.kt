/*
 * Domain form of the external profile, keeping extra as raw JSON instead of typed fields.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.domain.model

import com.google.gson.JsonElement

data class ExternalProfile(
    val externalId: String,
    val appKey: String,
    val extra: JsonElement
)
