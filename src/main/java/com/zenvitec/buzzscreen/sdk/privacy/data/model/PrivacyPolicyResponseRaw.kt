/*
 * Gson envelope of the fetch reply; the data source unwraps its result field.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.model

import com.google.gson.annotations.SerializedName

internal data class PrivacyPolicyResponseRaw(
    @SerializedName("code")
    val code: Int,
    @SerializedName("result")
    val privacyPolicyEntity: PrivacyPolicyEntity
)
