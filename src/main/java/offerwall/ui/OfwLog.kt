/*
 * Every level writes under one fixed tag, except the two-argument d, which takes the caller's tag.
 * debug, error and logError only forward to d and e, so errors appear only while warningMode is
 * on.
 */
package offerwall.ui

import android.util.Log

/**
 * The offerwall SDK's logger: each level writes to logcat only while its mode is on
 * (OfwSdk.setDebugMode switches them together). A message with arguments is formatted with them.
 */
object OfwLog {
    private const val TAG = "VelleZo"

    @JvmStatic var verboseMode = false
    @JvmStatic var debugMode = false
    @JvmStatic var infoMode = false
    @JvmStatic var warningMode = false

    /**
     * Java's simple name, which is empty for an anonymous class.
     */
    @JvmStatic
    fun tagOf(cls: Class<*>): String = cls.simpleName

    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        if (verboseMode) Log.v(TAG, format(message, args))
    }

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        if (debugMode) Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        if (debugMode) Log.d(tag, message)
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = d(message, *args)

    @JvmStatic
    fun debug(tag: String, message: String) = d(tag, message)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) {
        if (infoMode) Log.i(TAG, format(message, args))
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        if (warningMode) Log.e(TAG, format(message, args))
    }

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = e(message, *args)

    @JvmStatic
    fun logError(message: String?) = e(message)

    /**
     * Arguments are applied only when some are passed, so a message with a literal % logs
     * unchanged without them. A null message logs as "null".
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "null" else if (args.isEmpty()) message else String.format(message, *args)
}
