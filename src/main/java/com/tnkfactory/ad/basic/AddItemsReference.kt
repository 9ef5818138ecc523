package com.tnkfactory.ad.basic

import java.util.ArrayList

/**
 * Lets receiver.addItems be passed where a list callback is expected.
 */
class AddItemsReference(private val receiver: TnkEmbedNewList) : (ArrayList<Any>) -> Unit {
    override fun invoke(list: ArrayList<Any>) {
        list.also { receiver.addItems(it) }
    }
}
