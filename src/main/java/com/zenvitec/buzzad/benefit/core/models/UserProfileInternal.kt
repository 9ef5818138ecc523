package com.zenvitec.buzzad.benefit.core.models

/**
 * The user as the SDK keeps them: sessionKey and userDeviceId (the ad server's id for this user's
 * device) are set once the ad server has granted a session.
 */
class UserProfileInternal @JvmOverloads constructor(
    userId: String,
    adId: String = "",
    birthYear: Int? = null,
    val sessionKey: String? = null,
    val userDeviceId: Long = 0,
    gender: Gender? = null,
) : UserProfile(userId, adId, birthYear, gender) {
    val isSessionReady: Boolean
        get() = !sessionKey.isNullOrEmpty()

    fun withSessionKey(sessionKey: String?, userDeviceId: Long = this.userDeviceId) =
        UserProfileInternal(userId, adId, birthYear, sessionKey, userDeviceId, gender)
}
