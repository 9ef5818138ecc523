/*
 * LiveData Observer that passes each value to a wrapped function and exposes that function as its
 * delegate, so wrappers are compared by the function they hold.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function.
class ObserverFunctionWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    /**
     * Equal to any Observer whose delegate is the same function, and hashCode follows that same
     * function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
