/*
 * Treats any orientation that isn't landscape, undefined included, as portrait.
 */
package com.zenvitec.buzzad.benefit.utils

import android.content.res.Configuration
import android.content.res.Resources

object DeviceUtils {
    @JvmStatic
    fun isScreenOrientationPortrait(resources: Resources): Boolean =
        resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
}
