/*
 * Adapts a Kotlin function to an Observer. Equality and hashing come from the wrapped function, so
 * separate wrappers of one function compare equal.
 */
package com.tnkfactory.ad.ext

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        } else {
            // Any Observer that is also a FunctionAdapter matches when its delegate equals this
            // one's.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Matches equals, which compares only getFunctionDelegate().
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
