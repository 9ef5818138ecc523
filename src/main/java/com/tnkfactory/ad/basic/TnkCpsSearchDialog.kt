package com.tnkfactory.ad.basic

import androidx.fragment.app.DialogFragment

/** The CPS (shopping) search dialog without the keyword list: it keeps the filter chosen for the results. */
class TnkCpsSearchDialog : DialogFragment() {
    var filterOption: TnkCpsSearchResultHeader.FilterOption? = null

    fun onFilterSelected(option: TnkCpsSearchResultHeader.FilterOption) {
        filterOption = option
    }
}
