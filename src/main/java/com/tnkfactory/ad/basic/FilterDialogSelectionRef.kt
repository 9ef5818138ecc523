/*
 * Function object that passes a selected value to the filter dialog; the value must be a
 * FilterOption.
 */
package com.tnkfactory.ad.basic

class FilterDialogSelectionRef(private val dialog: TnkFilterDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        dialog.onFilterSelected(p1 as TnkCpsSearchResultHeader.FilterOption)
    }
}
