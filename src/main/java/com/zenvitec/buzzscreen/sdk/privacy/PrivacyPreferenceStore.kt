/*
 * Wraps two stored booleans: whether a privacy policy applies and whether the user consented.
 */
package com.zenvitec.buzzscreen.sdk.privacy

import com.zenvitec.buzzscreen.sdk.PreferenceStore
import javax.inject.Inject

class PrivacyPreferenceStore @Inject constructor(
    private val preferenceStore: PreferenceStore,
) {
    /**
     * Tells whether the use flag was ever saved, which getUsePrivacyPolicy cannot show because it
     * falls back to a default.
     */
    fun containUsePrivacyPolicy(): Boolean =
        preferenceStore.contains(KEY_USE_PRIVACY_POLICY)

    fun isConsentGranted(): Boolean =
        getConsentPrivacyPolicy()

    /**
     * Consent is needed when the policy applies and no consent is stored. With neither key saved
     * this is true, since use defaults to true and consent to false.
     */
    fun isConsentRequired(): Boolean =
        getUsePrivacyPolicy() && !getConsentPrivacyPolicy()

    fun getUsePrivacyPolicy(defaultValue: Boolean): Boolean =
        preferenceStore.getBoolean(KEY_USE_PRIVACY_POLICY, defaultValue)

    /**
     * Defaults to true, so an unknown policy state is treated as applying.
     */
    fun getUsePrivacyPolicy(): Boolean =
        getUsePrivacyPolicy(true)

    fun setUsePrivacyPolicy(usePrivacyPolicy: Boolean) {
        preferenceStore.putBoolean(KEY_USE_PRIVACY_POLICY, usePrivacyPolicy)
    }

    fun getConsentPrivacyPolicy(): Boolean {
        return preferenceStore.getBoolean(KEY_CONSENT_PRIVACY_POLICY, false)
    }

    fun setConsentPrivacyPolicy(consent: Boolean) {
        preferenceStore.putBoolean(KEY_CONSENT_PRIVACY_POLICY, consent)
    }

    companion object {
        private const val KEY_CONSENT_PRIVACY_POLICY = "consent_privacy_policy"
        private const val KEY_USE_PRIVACY_POLICY = "use_privacy_policy"
    }
}
