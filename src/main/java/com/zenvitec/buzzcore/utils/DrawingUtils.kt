/*
 * Looks up the platform's status bar height dimen by name; returns 0 when the resource isn't
 * found.
 */
package com.zenvitec.buzzcore.utils

import android.content.Context

object DrawingUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
