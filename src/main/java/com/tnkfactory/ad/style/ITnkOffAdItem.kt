package com.tnkfactory.ad.style

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.reflect.KClass

/** A row of a TNK ad list: the ad it shows and what a tap on it does. */
abstract class ITnkOffAdItem : Item<GroupieViewHolder>() {
    lateinit var adItem: AdListVo

    var onItemClick: (AdListVo) -> Unit = {}

    var direction: Int = TnkDirection.NONE

    companion object {
        /** A row of the given class for the ad. */
        fun newInstance(tnkContext: TnkContext, viewClass: KClass<out ITnkOffAdItem>, adItem: AdListVo): ITnkOffAdItem =
            viewClass.java.getDeclaredConstructor().newInstance().also { it.adItem = adItem }
    }
}
