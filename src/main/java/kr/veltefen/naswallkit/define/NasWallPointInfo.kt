/*
 * Pairs a point amount with its unit and prints them joined.
 */
package kr.veltefen.naswallkit.define

import java.text.NumberFormat
import java.util.Locale

class NasWallPointInfo(
    val point: Int,
    val unit: String
) {
    override fun toString(): String {
        // Locale.KOREA grouping turns 12000 into "12,000" before the unit is appended.
        val value = NumberFormat.getNumberInstance(Locale.KOREA).format(point)
        return "${value}${unit}"
    }
}
