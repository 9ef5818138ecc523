package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.zenvitec.lib.BuzzLog

/**
 * Returns the [Int] value converted to device px size.
 *
 * @param context Context to use for obtaining display metrics.
 * @return The converted px size.
 */
fun Int.dpToPx(context: Context) = (this * context.resources.displayMetrics.density + 0.5f).toInt()

private const val TAG = "ResourceExtensionFunctions"
/**
 * Returns the [String] value converted to [Int] color value.
 *
 * @param defaultColor The default color if conversion fails.
 * @return The converted color value.
 */
fun String.toColorInt(@ColorInt defaultColor: Int): Int {
    var color = defaultColor
    try {
        // Accepts #RRGGBB, #AARRGGBB or a colour name; "#FF0000" gives 0xFFFF0000. Any other input
        // is logged and defaultColor is returned.
        color = Color.parseColor(this)
    } catch (e: Exception) {
        BuzzLog.e(TAG, "Failed to parse String to ColorInt: $this")
    }
    return color
}
