package com.tnkfactory.ad.ext

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Observers wrapping the same function compare equal, so removing one can match an observer
     * registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        } else {
            return functionDelegate == other.functionDelegate
        }
    }

    /**
     * Matches equals, which compares only functionDelegate.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
