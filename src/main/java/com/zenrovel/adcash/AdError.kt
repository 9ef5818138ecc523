package com.zenrovel.adcash

import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.AdsviserError

/**
 * The error a loader's listener gets: the adcash code and message.
 */
class AdError(val errorCode: Int, val errorMessage: String) {

    override fun toString() = "AdError($errorCode, $errorMessage)"

    companion object {
        fun of(unit: AdErrorUnit) = AdError(unit.code, unit.message)

        fun of(error: AdsviserError) = AdError(error.code, "${error.message} { ${error.networkCode}: ${error.networkMessage} }")

        /**
         * A failed ad-unit request: the HTTP status stands as the code, the server's code joins the message.
         */
        fun of(status: Int, code: String, message: String) = AdError(status, "$message { $code }")
    }
}
