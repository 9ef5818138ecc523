/*
 * Receives a request's result, either as an EnvelopeFailure or as a success of type T.
 */
package com.zenrovel.pointhome.core.network

interface IEnvelopeCallback<T : EnvelopeSuccess> {
    fun onFailure(failure: EnvelopeFailure)

    fun onSuccess(success: T)
}
