/*
 * Lazily creates a single T per holder with double-checked locking. creator runs at most once and
 * is then released.
 */
package com.zenrovel.adcash.platform.library

open class SingletonHolder<out T : Any>(private var creator: (() -> T)?) {

    @Volatile
    private var instance: T? = null

    fun instance(): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!().apply {
                instance = this
                creator = null
            }
        }
    }
}
