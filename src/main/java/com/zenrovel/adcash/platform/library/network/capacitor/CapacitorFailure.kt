package com.zenrovel.adcash.platform.library.network.capacitor

/**
 * A failed adcash server call: the HTTP status (0 without a connection), the server's code and message.
 */
data class CapacitorFailure(val status: Int, val code: String, val message: String)
