/*
 * Turns a function into a LiveData Observer whose onChanged calls it with the new value.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionalObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with the same delegate is equal to this one,
     * matching hashCode, which also comes from the delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
