package com.zenvitec.buzzad.benefit.core.models

/**
 * The signed-in user as the ad server knows them; sessionKey is set once the server has granted a
 * session.
 */
data class UserProfileInternal(
    val userId: String,
    val birthYear: Int? = null,
    val sessionKey: String? = null,
) {
    val isSessionReady: Boolean
        get() = !sessionKey.isNullOrEmpty()
}
