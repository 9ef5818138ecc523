/*
 * Every level goes through write, which checks the SDK's flag on each call and only then builds
 * the message, so disabled logging costs a single check.
 */
package com.zenrovel.pointhome.core.utils

import android.util.Log
import com.zenrovel.pointhome.PointHomeSDK

/**
 * The SDK's log: messages are built and written only while PointHomeSDK.setLogTrace(true) is set.
 */
internal object LogTracer {
    private const val TAG = "PointHomeSDK"

    fun d(message: () -> String) = write(Log.DEBUG, message)
    fun i(message: () -> String) = write(Log.INFO, message)
    fun w(message: () -> String) = write(Log.WARN, message)
    fun e(message: () -> String) = write(Log.ERROR, message)
    /**
     * The extra tag goes before the message, separated by a space, under the shared SDK tag.
     */
    fun e(tag: String, message: () -> String) = write(Log.ERROR) { "$tag ${message()}" }
    fun s(message: () -> String) = write(Log.VERBOSE, message)

    private fun write(priority: Int, message: () -> String) {
        if (PointHomeSDK.logTraceValue) Log.println(priority, TAG, message())
    }
}
