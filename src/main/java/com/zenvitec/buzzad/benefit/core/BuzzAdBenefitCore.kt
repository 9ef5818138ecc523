package com.zenvitec.buzzad.benefit.core

import android.content.Context
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal
import com.zenvitec.buzzad.benefit.core.models.UserProfile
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

    /** Takes the app's new birth year and gender for the signed-in user, keeping their session. */
    fun setUserProfile(userProfile: UserProfile) {
        authManager.setUserProfile(userProfile)
    }

    fun updateUserProfileAndSession(userProfile: UserProfileInternal, listener: SessionReadyListenerInternal?) {
        authManager.updateUserProfileAndSession(userProfile, listener)
    }
}
