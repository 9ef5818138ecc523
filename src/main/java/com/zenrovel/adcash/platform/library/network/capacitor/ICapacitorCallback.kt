/*
 * Delivers a server call's outcome: onSuccess with the value, or onFailure.
 */
package com.zenrovel.adcash.platform.library.network.capacitor

interface ICapacitorCallback<T> {
    fun onFailure(failure: CapacitorFailure)
    fun onSuccess(success: T)
}
