package com.zenvitec.buzzad.benefit.core.auth

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager

/**
 * Holds the user's ad session. A session is granted by the ad server for a user profile; once it
 * is there the session-ready event goes out.
 */
class AuthManager(val sessionRepository: BuzzAdSessionRepository) {
    @Volatile
    var userProfile: UserProfileInternal = UserProfileInternal("")
        private set

    fun updateUserProfileAndSession(profile: UserProfileInternal, listener: SessionReadyListenerInternal?) {
        val withSession = sessionRepository.requestSession(profile)
        userProfile = withSession
        listener?.onSessionReady(withSession)
        SessionEventBroadcastManager.sendSessionReady()
    }

    fun setUserProfile(profile: UserProfile) {
        val current = userProfile
        userProfile = UserProfileInternal(current.userId, current.adId, profile.birthYear, current.sessionKey, current.userDeviceId, profile.gender)
    }

    fun resetSession() {
        userProfile = userProfile.withSessionKey(null)
    }
}
