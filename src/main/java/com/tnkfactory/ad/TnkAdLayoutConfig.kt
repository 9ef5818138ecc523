package com.tnkfactory.ad

import com.tnkfactory.ad.basic.PlacementViewLayout
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

/** The layouts of the TNK lists. */
class TnkAdLayoutConfig {

    /** A placement's look: the row class of its ads and the view class of the placement. */
    class TnkPlacementAdListLayout(
        val placementId: String,
        val itemClass: KClass<out ITnkOffAdItem>,
        val viewClass: KClass<out PlacementViewLayout>
    )
}
