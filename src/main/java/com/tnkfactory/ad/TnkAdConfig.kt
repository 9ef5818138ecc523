package com.tnkfactory.ad

import com.tnkfactory.ad.basic.TnkAdListItemNormal
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

/** The rows the TNK lists draw their ads with, by layout type (TnkLayoutType). */
object TnkAdConfig {

    /** A layout type's row class. */
    class LayoutInfo(val viewClass: KClass<out ITnkOffAdItem>)

    /** Every layout type draws its ads with the normal row. */
    fun getLayoutInfo(layoutType: Int): LayoutInfo = LayoutInfo(TnkAdListItemNormal::class)
}
