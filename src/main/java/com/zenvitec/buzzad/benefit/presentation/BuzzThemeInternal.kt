package com.zenvitec.buzzad.benefit.presentation

import android.graphics.Color

/** The SDK's screens' primary colour, from the remote web theme. */
object BuzzThemeInternal {
    @Volatile
    var primaryColor: Int = Color.parseColor("#2563EB")
        private set

    fun setPrimaryColor(color: Int) {
        primaryColor = color
    }
}
