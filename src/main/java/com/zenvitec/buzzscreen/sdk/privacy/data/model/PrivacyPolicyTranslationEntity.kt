/*
 * Gson target for one translation's title, content and consent text, each read as a string.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.model

import com.google.gson.annotations.SerializedName

internal data class PrivacyPolicyTranslationEntity(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("consent")
        val consent: String
)
