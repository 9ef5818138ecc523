package com.tnkfactory.ad

import com.tnkfactory.ad.basic.TnkAdListItemNormal
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

/**
 * The rows the TNK lists draw their ads with, by layout type (TnkLayoutType), and how points show: with the
 * publisher's unit word (usePointUnit) or the point icon; a point effect type of 1 shows both, 2 neither.
 */
object TnkAdConfig {

    /** A layout type's row class. */
    class LayoutInfo(val viewClass: KClass<out ITnkOffAdItem>)

    /** Every layout type draws its ads with the normal row. */
    fun getLayoutInfo(layoutType: Int): LayoutInfo = LayoutInfo(TnkAdListItemNormal::class)

    var usePointUnit: Boolean = false

    @JvmField
    var pointEffectType: Int = 0

    fun getPointEffectType(): Int = pointEffectType
}
