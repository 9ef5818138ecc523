package com.tnkfactory.ad.style

import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.xwray.groupie.Item

/**
 * A curation of a TNK list: the rows it shows for its ads, built when it is created and rebuilt on each update.
 */
abstract class ITnkOffAdCuration {
    /** The rows the curation shows now. */
    val items = ArrayList<Item<*>>()

    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
    }

    /** Rebuilds the rows; true when the curation changed. */
    abstract fun onUpdate(): Boolean

    /** The row of an ad, of the class the ad list's layout names. */
    fun makeViewItem(tnkContext: TnkContext, adItem: AdListVo): ITnkOffAdItem =
        ITnkOffAdItem.newInstance(tnkContext, TnkAdConfig.getLayoutInfo(0).viewClass, adItem)

    fun update(rows: List<Any>) {
        items.clear()
        rows.forEach { items.add(it as Item<*>) }
    }

    fun clear() {
        items.clear()
    }
}
