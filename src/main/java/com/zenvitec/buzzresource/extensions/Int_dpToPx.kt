/*
 * Converts a dp count to whole pixels, rounding halves up.
 */
package com.zenvitec.buzzresource.extensions

import android.content.Context

internal fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
