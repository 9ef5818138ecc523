package com.zenvitec.buzzad.benefit.core

import android.content.Context
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal

/**
 * The SDK's state for one app: its context, its app id and the user's session.
 */
class BuzzAdBenefitCore(
    val applicationContext: Context,
    val appId: String,
    val authManager: AuthManager,
) {
    val userProfile: UserProfileInternal
        get() = authManager.userProfile

    fun updateUserProfileAndSession(userProfile: UserProfileInternal, listener: SessionReadyListenerInternal?) {
        authManager.updateUserProfileAndSession(userProfile, listener)
    }
}
