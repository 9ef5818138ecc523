package com.zenrovel.adcash.platform.provider.basement

/**
 * An ad network's failure: the adcash code and message, with the network's own code and message.
 */
data class AdsviserError(
    val code: Int,
    val message: String,
    private val blocked: Boolean = false,
    val networkCode: String = "",
    val networkMessage: String = "",
) {
    val isBlocked: Boolean
        get() = blocked
}
