/*
 * Sets a default at construction so getValue can return non-null T, asserting with !!.
 */
package com.zenvitec.booster.internal.library.android

import androidx.lifecycle.MutableLiveData

internal class NonNullMutableLiveData<T : Any>(defaultValue: T) : MutableLiveData<T>() {
    init {
        value = defaultValue
    }

    override fun getValue(): T {
        return super.getValue()!!
    }
}
