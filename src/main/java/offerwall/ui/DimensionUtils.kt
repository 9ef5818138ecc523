/*
 * Rounds to the nearest pixel: 3 dp at density 2.625 gives 8.
 */
package offerwall.ui

import android.content.Context

object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
