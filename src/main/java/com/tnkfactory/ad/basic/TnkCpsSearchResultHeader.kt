package com.tnkfactory.ad.basic

/** The head of the CPS search results, with the filter options the results can be narrowed by. */
class TnkCpsSearchResultHeader {
    /** One filter of the CPS search results. */
    class FilterOption(val id: Int, val label: String)
}
