package com.zenvitec.buzzcore.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object CompatibilityUtils {
    /**
     * From Android 12 the call state needs READ_PHONE_STATE; before it the call state is always
     * readable.
     */
    @JvmStatic
    fun canCheckCallState(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
}
