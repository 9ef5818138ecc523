package com.zenvitec.booster.internal.library.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

object ViewUtil {
    /** Tints the view's background with one colour in every state. */
    @JvmStatic
    fun changeBackgroundTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
