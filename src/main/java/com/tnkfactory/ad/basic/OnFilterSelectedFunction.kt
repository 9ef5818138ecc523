/*
 * Function object that passes each selected search filter option on to the dialog's
 * onFilterSelected.
 */
package com.tnkfactory.ad.basic

class OnFilterSelectedFunction(private val dialog: TnkCpsSearchDialog) :
    (TnkCpsSearchResultHeader.FilterOption) -> Unit {
    override fun invoke(p1: TnkCpsSearchResultHeader.FilterOption) {
        dialog.onFilterSelected(p1)
    }
}
