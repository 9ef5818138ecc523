/*
 * Keeps a view clear of the on-screen keyboard by setting its bottom padding from the window
 * insets. The caller passes in the inset type masks for the system bars and the keyboard.
 */
package com.zenrovel.pointhome.view

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zenrovel.pointhome.core.utils.LogTracer
import kotlin.math.max

class RootViewInsetsCallback(private val systemBars: Int, private val ime: Int, private val view: View) : OnApplyWindowInsetsListener {
    private val TAG: String = "[RootViewInsetsCallback]"
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets: Insets = windowInsets.getInsets(systemBars)
        val imeInsets: Insets = windowInsets.getInsets(ime)
        LogTracer.d {
            """
                $TAG inset INFO :
                systemBarsInsets bottom : ${systemBarsInsets.bottom}
                imeInsets bottom : ${imeInsets.bottom}
                """.trimIndent()
        }
        // Pad the bottom by the part of the keyboard that rises above the system bars
        val imeBottom = max(0, imeInsets.bottom - systemBarsInsets.bottom)
        // With a keyboard bottom of 900 and bars of 120, the padding is 780. With the keyboard
        // hidden, 0 − 120 is clamped to 0. The padding goes on the given view, not on v, and the
        // other sides are reset to 0.
        view.setPadding(0, 0, 0, imeBottom)
        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
