/*
 * Lazily builds a single T per holder from the application context, so no shorter-lived context is
 * kept. Double-checked locking on the volatile field makes concurrent first calls create it once.
 * Afterwards creator is dropped.
 */
package com.zenrovel.adcash.platform.library

import android.content.Context

open class SingletonContextHolder<out T : Any>(private var creator: ((Context) -> T)?) {

    @Volatile
    private var instance: T? = null

    fun instance(context: Context): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(context.applicationContext).apply {
                instance = this
                creator = null
            }
        }
    }
}
