/*
 * Declares the privacy-consent contract: fetching a unit's policy, showing consent and revoke
 * dialogs, and reporting outcomes through listeners instead of return values.
 */
package com.zenvitec.buzzscreen.sdk.privacy

import android.app.Activity
import android.content.Context
import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicyTranslation

interface PrivacyManager {
    /**
     * Outcomes of obtainConsent. DISPENSABLE means the policy needs no consent, CONSENT and
     * DISSENT are the user's dialog answer, and NETWORK_ERROR means the policy fetch failed.
     */
    enum class ObtainState {
        DISPENSABLE, CONSENT, DISSENT, NETWORK_ERROR
    }

    fun fetchSdkItemPrivacyPolicies(context: Context, listener: OnFetchSdkItemPrivacyPoliciesListener?)

    fun obtainConsent(activity: Activity, unitId: String, listener: OnObtainConsentListener)

    fun showRevokeConsentDialog(context: Context, listener: BuzzScreen.OnConsentRevokeListener)

    fun onRevokeConsent(context: Context)

    fun callPrivacyPolicy(context: Context, unitId: String, listener: PrivacyPolicyResponseListener)

    interface PrivacyPolicyResponseListener {
        // isRequired says whether consent must be asked. The translation supplies the dialog's
        // title, content and consent texts.
        fun onSuccess(isRequired: Boolean, privacyPolicyTranslation: PrivacyPolicyTranslation)

        fun onFail()
    }

    interface OnFetchSdkItemPrivacyPoliciesListener {
        /**
         * The content may be null, meaning there is no third-party text to add.
         */
        fun onFetchFinished(thirdPartyPoliciesContent: String?)
    }

    interface OnObtainConsentListener {
        fun onResult(state: ObtainState)
    }
}
