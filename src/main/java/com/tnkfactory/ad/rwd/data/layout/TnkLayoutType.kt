package com.tnkfactory.ad.rwd.data.layout

/** The layout types of the TNK lists' rows (0: an ad list, 10: a CPS ad list). */
object TnkLayoutType {
    const val AD_LIST_NEWS = 20
}
