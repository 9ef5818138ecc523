/*
 * Gson target for the policy result: whether consent is required, plus translations that may be
 * absent.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.model

import com.google.gson.annotations.SerializedName

internal data class PrivacyPolicyEntity(
        @SerializedName("isRequired")
        val isRequired: Boolean,
        @SerializedName("translations")
        val privacyPolicyTranslations: Map<String, PrivacyPolicyTranslationEntity>?
)
