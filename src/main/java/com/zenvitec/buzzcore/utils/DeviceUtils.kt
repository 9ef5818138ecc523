package com.zenvitec.buzzcore.utils

import android.content.Context
import android.graphics.Point

object DeviceUtils {
    /** The screen's size in pixels with the shorter side as width. */
    @JvmStatic
    fun getPortraitScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(minOf(metrics.widthPixels, metrics.heightPixels), maxOf(metrics.widthPixels, metrics.heightPixels))
    }
}
