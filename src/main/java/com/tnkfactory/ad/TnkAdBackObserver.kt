package com.tnkfactory.ad

/**
 * Keeps the listeners that get the back press before the offerwall screen closes.
 */
interface TnkAdBackObserver {
    fun addObserver(backPressListener: TnkOnBackPressListener)

    fun removeObserver(backPressListener: TnkOnBackPressListener)

    /** True when a listener took the back press. */
    fun tnkOnBackPressed(): Boolean
}
