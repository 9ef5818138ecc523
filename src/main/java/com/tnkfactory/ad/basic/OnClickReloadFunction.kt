/*
 * Function object that forwards its integer argument to curation.onClickReload.
 */
package com.tnkfactory.ad.basic

class OnClickReloadFunction(private val curation: TnkBasicCurationTypeNew) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        curation.onClickReload(p1)
    }
}
