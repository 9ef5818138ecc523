/*
 * Maps every ad value object to this list's basic ad item and passes the new items to its adapter;
 * any exception is only printed.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.off.data.AdListVo

suspend fun ArrayList<AdListVo>.addItems(list: TnkEmbedNewList) {
    try {
        val newItems = map {
            list.getBasicAdItem(it)
        }
        list.adapter.update(newItems)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
