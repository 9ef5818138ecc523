package com.zenvitec.buzzscreen.sdk.privacy.domain.model

/** Whether the user's consent is required, and the policy's text by language. */
class PrivacyPolicy(
    private val required: Boolean,
    private val privacyPolicyTranslations: Map<String, PrivacyPolicyTranslation>,
) {
    fun isRequired(): Boolean = required

    fun getPrivacyPolicyTranslations(): Map<String, PrivacyPolicyTranslation> = privacyPolicyTranslations
}
