package com.tnkfactory.ad

/**
 * A view that handles the back press: -1 handled (then dropped), 0 not handled, 1 handled (kept).
 */
interface TnkOnBackPressListener {
    fun onBackPressed(): Int
}
