package com.tnkfactory.ad.basic

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The CPS search results' filter dialog: a chosen filter searches the keyword again. */
class TnkFilterDialog : DialogFragment() {
    var mKeyword: String = ""
    var filterOption: TnkCpsSearchResultHeader.FilterOption? = null

    fun onFilterSelected(option: TnkCpsSearchResultHeader.FilterOption) {
        filterOption = option
        lifecycleScope.launch { runCpsSearch() }
    }
}
