/*
 * Callback that receives the profile once its session is granted.
 */
package com.zenvitec.buzzad.benefit.core.auth

fun interface SessionReadyListenerInternal {
    fun onSessionReady(userProfile: com.zenvitec.buzzad.benefit.core.models.UserProfileInternal)
}
