package com.tnkfactory.ad.style

import android.content.res.Resources

/** Converts sizes in dp to pixels of the device's screen. */
object DpUtil {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
