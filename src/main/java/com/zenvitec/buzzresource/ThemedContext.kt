/*
 * Builds a Context whose night-mode bits of uiMode follow AppCompatDelegate's default night mode,
 * while the receiver's own configuration stays untouched.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Creates a Context whose night mode follows AppCompatDelegate's default night mode.
 */
fun Context.toThemedContext(): Context {
    // Working on a copy lets uiMode change without altering the receiver's resources.
    val configuration = Configuration(resources.configuration)

    // clear currently active night mode flags
    var uiMode =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    uiMode = when (nightMode) {
        AppCompatDelegate.MODE_NIGHT_YES -> {
            uiMode or Configuration.UI_MODE_NIGHT_YES
        }
        AppCompatDelegate.MODE_NIGHT_NO -> {
            uiMode or Configuration.UI_MODE_NIGHT_NO
        }
        else -> {
            // Any other mode, such as following the system, keeps the current uiMode with its
            // night bits.
            resources.configuration.uiMode
        }
    }
    configuration.uiMode = uiMode
    return createConfigurationContext(configuration)
}
