package com.zenrovel.adcash.platform.library.printout

import android.util.Log

/**
 * Log writer of one SDK layer; the callers name their source under one of several parameter names.
 */
class PrintOut(private val layer: String) {

    private fun source(vararg names: String) = names.firstOrNull { it.isNotEmpty() } ?: layer

    fun info(tag: String = "", sourceName: String = "", tagName: String = "", scope: String = "", message: () -> String = { "" }) {
        Log.i(layer, "[${source(tag, sourceName, tagName, scope)}] ${message()}")
    }

    fun error(
        e: Throwable? = null, sourceName: String = "", tag: String = "", tagName: String = "", scope: String = "",
        exception: Throwable? = null, message: () -> String = { "" },
    ) {
        Log.e(layer, "[${source(tag, sourceName, tagName, scope)}] ${message()}", e ?: exception)
    }
}
