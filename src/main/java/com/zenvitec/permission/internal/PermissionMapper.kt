package com.zenvitec.permission.internal

import android.Manifest
import android.os.Build
import com.zenvitec.permission.internal.data.model.Permission

class PermissionMapper {
    /** Notifications need asking from Android 13; other permissions from Android 6. */
    fun map(manifestPermission: String): Permission = Permission(
        manifestPermission,
        if (manifestPermission == Manifest.permission.POST_NOTIFICATIONS) Build.VERSION_CODES.TIRAMISU else Build.VERSION_CODES.M,
    )

    fun map(manifestPermissions: List<String>): List<Permission> = manifestPermissions.map { map(it) }
}
