package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.data.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A call to the TNK server that runs in the background once executed and hands its value or its error to the
 * callbacks set on it.
 */
class TnkRequest<T>(private val task: suspend () -> ResultState<T>) {
    private var onSuccess: ((T) -> Unit)? = null
    private var onError: ((TnkError) -> Unit)? = null

    fun setOnSuccess(block: (T) -> Unit) = apply { onSuccess = block }

    fun setOnError(block: (TnkError) -> Unit) = apply { onError = block }

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            when (val ret = task()) {
                is ResultState.Success -> onSuccess?.invoke(ret.value)
                is ResultState.Error -> onError?.invoke(ret.e)
            }
        }
    }
}
