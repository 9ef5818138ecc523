/*
 * Wraps a TnkEmbedNewList as a function value that hands each received ad list to its addItems.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.off.data.AdListVo
import java.util.ArrayList

class AddItemsReference(private val receiver: TnkEmbedNewList) : (ArrayList<AdListVo>) -> Unit {
    override fun invoke(list: ArrayList<AdListVo>) {
        list.also { receiver.addItems(it) }
    }
}
