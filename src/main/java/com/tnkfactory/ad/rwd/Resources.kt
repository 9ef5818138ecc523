package com.tnkfactory.ad.rwd

import java.text.NumberFormat
import java.util.Locale

/** The TNK lists' formats. */
class Resources private constructor() {

    /** An amount of points with thousands separators: 12345 gives "12,345". */
    fun formatCurrency(amount: Long): String = NumberFormat.getNumberInstance(Locale.KOREA).format(amount)

    companion object {
        private val resources = Resources()

        fun getResources(): Resources = resources
    }
}
