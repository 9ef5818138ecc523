/*
 * Stores one boolean recording whether the notification permission was requested. It reads false
 * until setIsRequested writes true, and nothing here resets it.
 */
package com.zenvitec.buzzscreen.sdk.permission.notification

import com.zenvitec.buzzscreen.sdk.PreferenceStore
import javax.inject.Inject

internal class PostNotificationPreferenceStore @Inject constructor(
    private val preferenceStore: PreferenceStore,
) {

    fun getIsRequested(): Boolean =
        preferenceStore.getBoolean("post_notification_requested", false)

    fun setIsRequested() {
        preferenceStore.putBoolean("post_notification_requested", true)
    }
}
