/*
 * Requests the notification permission and reports the outcome as a Single<GrantStatus>, either
 * through a runtime prompt or through a settings screen. Both paths first ask the mapped
 * Permission whether a request is needed, and answer GRANTED at once if it is not. Otherwise they
 * start an activity and take the first PermissionCompleteEvent published on RxBus as the result.
 * The activity is started when the method is called, not when the returned Single is subscribed.
 */
package com.zenvitec.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context

import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.permission.internal.PermissionActivity
import com.zenvitec.permission.internal.PermissionForwardSettingsActivity
import com.zenvitec.permission.internal.PermissionMapper
import com.zenvitec.permission.internal.data.model.Permission
import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

import io.reactivex.Single

class BuzzPermission {

    private val permissionMapper = PermissionMapper()

    fun requestNotificationPermissionIfNeeded(context: Context): Single<GrantStatus> {
        return requestSinglePermission(context, Manifest.permission.POST_NOTIFICATIONS).flatMap {
            Single.just(it.grantStatus)
        }
    }

    fun startSettingsActivityForNotification(context: Context): Single<GrantStatus> {
        return checkAndRequestPermission(context, Manifest.permission.POST_NOTIFICATIONS).flatMap {
            Single.just(it.grantStatus)
        }
    }

    /**
     * Takes the first merged result; with one permission this is either the event's result or the
     * pre-granted one. An empty list makes first() throw, and the Single emits that as an error.
     */
    private fun requestSinglePermission(context: Context, manifestPermission: String): Single<PermissionResult> {
        return requestPermissions(context, listOf(manifestPermission)).flatMap {
            Single.just(it.first())
        }
    }

    private fun checkAndRequestPermission(context: Context, manifestPermission: String): Single<PermissionResult> {
        val permission = permissionMapper.map(manifestPermission)
        if (!permission.isNeedToRequestPermission(context)) {
            return Single.just(
                PermissionResult(
                    permission = manifestPermission,
                    grantStatus = GrantStatus.GRANTED
                )
            )
        }

        return launchSettingsAndAwaitResult(context, manifestPermission)
    }

    /**
     * Emits only the first result of the first completion event, whichever permission that event
     * names.
     */
    @SuppressLint("CheckResult")
    private fun launchSettingsAndAwaitResult(context: Context, manifestPermission: String): Single<PermissionResult> {
        context.startActivity(PermissionForwardSettingsActivity.getIntent(context, manifestPermission))

        return RxBus.register(PermissionCompleteEvent::class.java)
            .map { it.permissionResultList.first() }
            .firstOrError()
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions(context: Context, manifestPermissionList: List<String>): Single<List<PermissionResult>> {

        val needToRequestPermissionList = mutableListOf<Permission>()
        val permissionResultList = mutableListOf<PermissionResult>()

        // Permissions that no longer need a request are recorded as GRANTED without being shown to
        // the user.
        permissionMapper.map(manifestPermissionList).forEach {
            if (it.isNeedToRequestPermission(context)) {
                needToRequestPermissionList.add(it)
            } else {
                permissionResultList.add(
                    PermissionResult(
                        permission = it.manifestPermission,
                        grantStatus = GrantStatus.GRANTED
                    )
                )
            }
        }

        return requestAndMergeResults(context, needToRequestPermissionList, permissionResultList)
    }

    @SuppressLint("CheckResult")
    private fun requestAndMergeResults(
        context: Context,
        permissionList: List<Permission>,
        permissionResultList: List<PermissionResult>
    ): Single<List<PermissionResult>> {
        // With nothing to ask, no activity starts and the pre-granted list is returned as is, even
        // when it is empty.
        if (permissionList.isEmpty()) {
            return Single.just(permissionResultList)
        } else {
            context.startActivity(
                PermissionActivity.getIntent(
                    context,
                    permissionList.map { it.manifestPermission }.toTypedArray()
                )
            )

            // Event results come first and pre-granted ones after; asking for A and B with B
            // already granted yields [A's result, B GRANTED].
            return RxBus.register(PermissionCompleteEvent::class.java)
                .map { it.permissionResultList + permissionResultList }
                .firstOrError()
        }
    }
}
