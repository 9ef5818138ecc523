/*
 * Function object that converts a Number argument to Int and calls this layout's reload handler.
 */
package com.tnkfactory.ad.basic

class ListLayoutCpsBReloadRef(private val layout: TnkAdListLayoutCpsB) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        layout.onClickReload((p1 as Number).toInt())
    }
}
