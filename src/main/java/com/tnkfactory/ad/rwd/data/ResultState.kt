package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

/** The outcome of a call to the TNK server: its value, or the error it ended with. */
sealed class ResultState<out T> {
    class Success<T>(val value: T) : ResultState<T>()

    class Error<T>(val e: TnkError) : ResultState<T>()
}
