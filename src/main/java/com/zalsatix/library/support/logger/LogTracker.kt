/*
 * Sends every call through one shared Logger instance with a fixed name, using JVM-static
 * shortcuts for Java callers, and passes each trace lambda through unchanged.
 */
package com.zalsatix.library.support.logger

@Suppress("UNUSED")
object LogTracker {
    private val logger = Logger("ZZAL2_LIVE")

    @JvmStatic
    val available get() = Logger.available

    @JvmStatic
    fun e(message: String? = null, throwable: Throwable? = null, trace: () -> Any?) = logger.error(throwable, message, trace)
    @JvmStatic
    fun w(message: String? = null, trace: () -> Any?) = logger.warn(message = message, trace = trace)
    @JvmStatic
    fun i(message: String? = null, trace: () -> Any?) = logger.info(message = message, trace = trace)
    @JvmStatic
    fun d(message: String? = null, trace: () -> Any?) = logger.debug(message = message, trace = trace)
    @JvmStatic
    fun v(message: String? = null, trace: () -> Any?) = logger.verbose(message = message, trace = trace)
    /**
     * This calls Logger.print directly, not the shared instance.
     */
    @JvmStatic
    fun print(
        throwable: Throwable? = null,
        message: String? = null,
        signal: String? = null,
        trace: () -> Any?,
    ) = Logger.print(throwable, message, signal, trace)
}
