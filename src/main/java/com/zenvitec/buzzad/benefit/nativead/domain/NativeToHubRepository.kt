/*
 * Declares how the time the hub was last triggered is loaded and saved, in milliseconds.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

interface NativeToHubRepository {
    fun loadLastTriggeredTimeMillis(): Long
    fun saveLastTriggeredTimeMillis(timeMillis: Long)
}
