/*
 * Activity extensions for showing over the system lock screen; each one uses the newer Activity or
 * KeyguardManager call when the API level allows it and otherwise falls back to window flags.
 */
package com.zenvitec.buzzscreen.sdk.lockscreen.ext

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager

fun Activity.showOverSystemLockScreen() {
    if (Build.VERSION.SDK_INT >= 27) {
        setShowWhenLocked(true)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }
}

fun Activity.blockTurningOnScreenWhenLockscreenShows() {
    if (Build.VERSION.SDK_INT >= 27) {
        // Below API 27 nothing happens, so the screen-on behaviour is left unchanged.
        setTurnScreenOn(false)
    }
}

fun Activity.dismissKeyguard() {
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
    if (Build.VERSION.SDK_INT >= 26) {
        // The empty callback ignores whether the dismissal succeeded.
        keyguardManager.requestDismissKeyguard(this, object : android.app.KeyguardManager.KeyguardDismissCallback() {})
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }
}
