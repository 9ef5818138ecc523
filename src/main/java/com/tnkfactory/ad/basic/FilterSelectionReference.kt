/*
 * Adapts the dialog's onFilterSelected into a function value that can be passed wherever a
 * FilterOption callback is expected.
 */
package com.tnkfactory.ad.basic

class FilterSelectionReference(private val dialog: TnkCpsSearchWithFilterDialog) :
    (TnkCpsSearchResultHeader.FilterOption) -> Unit {
    override fun invoke(option: TnkCpsSearchResultHeader.FilterOption) {
        dialog.onFilterSelected(option)
    }
}
