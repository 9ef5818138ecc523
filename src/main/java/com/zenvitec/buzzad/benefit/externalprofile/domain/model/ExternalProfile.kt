/*
 * Domain-side profile that mirrors the data model field for field and keeps the same Gson key
 * names and @Keep.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.model

import androidx.annotation.Keep

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
public data class ExternalProfile(
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("extra")
    val extra: JsonElement,
)
