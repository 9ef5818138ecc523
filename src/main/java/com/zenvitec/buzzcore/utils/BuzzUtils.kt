package com.zenvitec.buzzcore.utils

import java.security.MessageDigest

object BuzzUtils {
    private const val SLOT_MILLIS = 60 * 60 * 1000L

    /** The hour slot of the current time, moved by the given number of slots. */
    @JvmStatic
    fun getSlotTime(offset: Int): Long = System.currentTimeMillis() / SLOT_MILLIS + offset

    /** SHA-256 (hex) over the values joined with commas; null when a value is missing. */
    @JvmStatic
    fun checkGenerate(vararg values: Any?): String? {
        if (values.any { it == null }) return null
        val digest = MessageDigest.getInstance("SHA-256").digest(values.joinToString(",").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
