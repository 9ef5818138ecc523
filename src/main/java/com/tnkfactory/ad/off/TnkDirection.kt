package com.tnkfactory.ad.off

/** Where a row stands in its list, so that the last one can be drawn as the list's end. */
enum class TnkDirection {
    NONE,
    BOTTOM
}
