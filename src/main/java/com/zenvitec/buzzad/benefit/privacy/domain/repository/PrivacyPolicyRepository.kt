/*
 * Keeps the consent flag in private shared preferences, read as false until setAccepted stores a
 * value, and holds the consent sheet's UI state in memory.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.repository

import android.content.Context
import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.config.RemoteConfigs

/**
 * The user's consent, kept on the device, and whether the consent sheet is shown, from the remote
 * config.
 */
class PrivacyPolicyRepository(context: Context, private val remoteConfigs: () -> RemoteConfigs) {
    private val prefs = context.getSharedPreferences("zenvitec_privacy_policy", Context.MODE_PRIVATE)

    var privacyPolicyState: PrivacyPolicyUiState = PrivacyPolicyUiState.UNKNOWN
        private set

    /**
     * Until this runs the state stays UNKNOWN; each call reads the remote configs anew.
     */
    fun initPrivacyPolicyUiState() {
        privacyPolicyState = PrivacyPolicyUiState.map(remoteConfigs().getPrivacyPolicyUiVisible())
    }

    /**
     * apply writes to disk in the background, while the new value is readable at once.
     */
    fun setAccepted(accepted: Boolean) {
        prefs.edit().putBoolean(KEY_ACCEPTED, accepted).apply()
    }

    fun isAccepted(): Boolean = prefs.getBoolean(KEY_ACCEPTED, false)

    private companion object {
        const val KEY_ACCEPTED = "accepted"
    }
}
