/*
 * Holds back-press listeners in insertion order without duplicates. Each press reaches one
 * listener only, and that listener's return code decides whether the press counts as handled and
 * whether the listener stays registered.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class TnkOnBackPressImpl : TnkAdBackObserver {

    val arrBackPressListener: ArrayList<TnkOnBackPressListener> = ArrayList()

    override fun addObserver(backPressListener: TnkOnBackPressListener) {
        if (arrBackPressListener.contains(backPressListener).not()) {
            arrBackPressListener.add(backPressListener)
        }
    }

    override fun removeObserver(backPressListener: TnkOnBackPressListener) {
        arrBackPressListener.remove(backPressListener)
    }

    override fun tnkOnBackPressed(): Boolean {
        if (arrBackPressListener.isEmpty()) {
            return false
        }

        // the most recently added listener handles the back press first
        val listener = arrBackPressListener.last()
        return try {
            val result = listener.onBackPressed()
            // -1, or any value other than 0 and 1, consumes the press and unregisters the
            // listener. 1 consumes the press and keeps the listener. 0 reports the press as not
            // handled.
            if (result == -1) {
                arrBackPressListener.remove(listener)
                true
            } else if (result == 0) {
                false
            } else {
                if (result != 1) {
                    arrBackPressListener.remove(listener)
                }

                true
            }
        }catch (e: Exception) {
            // A listener that throws is dropped, and the press still counts as handled.
            arrBackPressListener.remove(listener)
            true
        }
    }
}
