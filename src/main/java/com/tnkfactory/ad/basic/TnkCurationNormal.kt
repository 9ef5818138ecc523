/*
 * Holds one curation block of ad rows and turns it into the flat list passed to update: the header
 * if set, then the remaining ad items, then a divider. onCreateCuration builds the rows and
 * header, and onUpdate drops rows whose ad is removed and publishes the list again.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.tnkfactory.ad.style.ITnkOffAdCuration
import com.tnkfactory.ad.style.ITnkOffAdItem

import java.util.ArrayList

class TnkCurationNormal : ITnkOffAdCuration() {

    var arrCurationItem = arrayListOf<ITnkOffAdItem>()
    var header: TnkCurationHeader? = null
    var divider = TnkAdCurationSecondaryDividerItem()

    /**
     * Adds one view item per ad to the existing rows without clearing them first, and keeps any
     * header that is already set.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
        super.onCreateCuration(tnkContext, curation, arrAdItem)
        arrAdItem.forEach {
            arrCurationItem.add(makeViewItem(tnkContext, it))
        }
        if (header == null) {
            header = TnkCurationHeader(curation.crt_title)
        }
        onUpdate()
    }

    override fun onUpdate() : Boolean {
        arrCurationItem.removeAll(arrCurationItem.filter {
            isRemoved(it.adItem)
        })

        // When every row has been pruned, the block is cleared instead of showing a header and
        // divider with nothing between them.
        if (arrCurationItem.size < 1)  {
            clear()
            return true
        }
        val arrViewItem = ArrayList<Any>()
        header?.run { arrViewItem.add(this) }
        arrViewItem.addAll(arrCurationItem)
        arrViewItem.add(divider)
        update(arrViewItem)
        return arrCurationItem.size > 0
    }
}
