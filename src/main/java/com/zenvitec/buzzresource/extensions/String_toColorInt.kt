/*
 * Parses a color string into a color int, logging the input and returning the given default if
 * parsing throws.
 */
package com.zenvitec.buzzresource.extensions

import android.graphics.Color

import com.zenvitec.lib.BuzzLog

internal fun String.toColorInt(defaultColor: Int) = try {
    Color.parseColor(this)
} catch (e: Exception) {
    BuzzLog.e("BuzzResource", "Failed to parse String to ColorInt: $this")
    defaultColor
}
