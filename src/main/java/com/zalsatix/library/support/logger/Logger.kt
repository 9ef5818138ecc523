package com.zalsatix.library.support.logger

import android.util.Log

/** Writes the app's log lines under one tag; the text comes from trace(), run only when logging is on. */
class Logger(private val tag: String) {

    fun error(throwable: Throwable? = null, message: String? = null, trace: () -> Any?) {
        if (available) Log.e(tag, text(message, trace), throwable)
    }

    fun warn(message: String? = null, trace: () -> Any?) {
        if (available) Log.w(tag, text(message, trace))
    }

    fun info(message: String? = null, trace: () -> Any?) {
        if (available) Log.i(tag, text(message, trace))
    }

    fun debug(message: String? = null, trace: () -> Any?) {
        if (available) Log.d(tag, text(message, trace))
    }

    fun verbose(message: String? = null, trace: () -> Any?) {
        if (available) Log.v(tag, text(message, trace))
    }

    companion object {
        /** Whether log lines are written at all. */
        @JvmStatic
        var available: Boolean = true

        private fun text(message: String?, trace: () -> Any?): String =
            listOfNotNull(message, trace()?.toString()).joinToString(" ")

        /** One line under the signal's tag (or "Logger"), at error level when there is a throwable. */
        @JvmStatic
        fun print(throwable: Throwable? = null, message: String? = null, signal: String? = null, trace: () -> Any?) {
            if (!available) return
            val line = text(message, trace)
            if (throwable != null) Log.e(signal ?: "Logger", line, throwable) else Log.i(signal ?: "Logger", line)
        }
    }
}
