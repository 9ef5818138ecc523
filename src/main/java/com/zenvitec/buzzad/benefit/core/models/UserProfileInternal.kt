package com.zenvitec.buzzad.benefit.core.models

/**
 * The user as the SDK keeps them: sessionKey is set once the ad server has granted a session.
 */
class UserProfileInternal @JvmOverloads constructor(
    userId: String,
    adId: String = "",
    birthYear: Int? = null,
    val sessionKey: String? = null,
) : UserProfile(userId, adId, birthYear) {
    val isSessionReady: Boolean
        get() = !sessionKey.isNullOrEmpty()

    fun withSessionKey(sessionKey: String?) = UserProfileInternal(userId, adId, birthYear, sessionKey)
}
