package com.tnkfactory.ad.off

/**
 * Where a row stands in its list or grid, as bits that combine (a row can be LEFT and BOTTOM), so that rows at the
 * edges can be drawn as such.
 */
object TnkDirection {
    const val NONE = 0
    const val LEFT = 1
    const val RIGHT = 2
    const val TOP = 4
    const val BOTTOM = 8
}
