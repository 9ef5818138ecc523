package com.tnkfactory.ad.style

import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A row of a TNK ad list: the ad it shows and what a tap on it does. */
abstract class ITnkOffAdItem : Item<GroupieViewHolder>() {
    lateinit var adItem: AdListVo

    var onItemClick: (AdListVo) -> Unit = {}
}
