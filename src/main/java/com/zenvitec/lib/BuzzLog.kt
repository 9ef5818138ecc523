/*
 * Each level checks one shared flag before it forwards to android.util.Log, and a null message is
 * logged as an empty string. @JvmStatic and @JvmOverloads let Java call BuzzLog.d(tag, msg)
 * without the throwable.
 */
package com.zenvitec.lib

import android.util.Log

/**
 * The SDKs' log: android.util.Log under the caller's tag, silenced by setEnabled(false).
 */
object BuzzLog {
    private var on = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        on = enabled
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, msg: String?, throwable: Throwable? = null) {
        if (on) Log.d(tag, msg ?: "", throwable)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (on) Log.i(tag, msg ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, throwable: Throwable? = null) {
        if (on) Log.w(tag, msg ?: "", throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) {
        if (on) Log.e(tag, msg ?: "", throwable)
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) {
        // Logs the throwable's message, or an empty string when it has none, together with its
        // stack trace.
        if (on) Log.e(tag, throwable?.message ?: "", throwable)
    }
}
