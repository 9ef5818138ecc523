package com.zenvitec.permission.internal.data.model

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** A runtime permission and the API level from which it must be asked for. */
data class Permission(val manifestPermission: String, val sinceSdk: Int) {
    fun isNeedToRequestPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= sinceSdk &&
            context.checkSelfPermission(manifestPermission) != PackageManager.PERMISSION_GRANTED
}
