/*
 * Asks for the notification permission at most once, tracked by a stored flag. The flag is set
 * only after the request's Single succeeds.
 */
package com.zenvitec.buzzscreen.sdk.permission.notification

import android.content.Context
import com.zenvitec.permission.BuzzPermission
import com.zenvitec.permission.GrantStatus
import javax.inject.Inject
import io.reactivex.Single

internal class PostNotificationPermissionHelper @Inject constructor(
    private val context: Context,
    private val postNotificationPreferenceStore: PostNotificationPreferenceStore,
    private val buzzPermission: BuzzPermission
) {

    fun requestPostNotificationPermissionIfNeeded(): Single<GrantStatus> {
        return if (postNotificationPreferenceStore.getIsRequested()) {
            // Once a request is on record, GRANTED is returned without checking the real
            // permission state.
            Single.just(GrantStatus.GRANTED)
        } else {
            buzzPermission.requestNotificationPermissionIfNeeded(context)
                .doOnSuccess { postNotificationPreferenceStore.setIsRequested() }
        }
    }
}
