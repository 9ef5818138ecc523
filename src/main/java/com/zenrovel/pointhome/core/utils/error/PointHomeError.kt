/*
 * Wraps SDK failures in an exception that carries a numeric code, a type name and a message. The
 * companion builds one from a PointHomeErrorUnit, adding optional detail after " : ", or from an
 * EnvelopeFailure by mapping its server status onto a unit.
 */
package com.zenrovel.pointhome.core.utils.error

import com.zenrovel.pointhome.core.network.EnvelopeFailure

class PointHomeError(
    val errorCode: Int,
    val errorType: String,
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause) {

    companion object {
        /**
         * errorUnit 를 활용하여 PointHomeError 반환
         */
        fun of(errorUnit: PointHomeErrorUnit, appendix: String = "") = PointHomeError(
            errorCode = errorUnit.code,
            errorType = errorUnit.name,
            errorMessage = if (appendix.isEmpty()) errorUnit.message else "${errorUnit.message} : $appendix"
        )

        /**
         * EnvelopeFailure 로 부터 적합한 PointHomeError 반환
         */
        internal fun of(failure: EnvelopeFailure): PointHomeError = when (failure.serverStatus) {
            // 503 must be checked before the 400..599 range, which also contains it; swapped,
            // maintenance would surface as SERVER_ERROR.
            503 -> of(errorUnit = PointHomeErrorUnit.IN_MAINTENANCE, appendix = failure.serverMessage)
            in 400..599 -> of(errorUnit = PointHomeErrorUnit.SERVER_ERROR, appendix = failure.serverMessage)
            // Status 0 maps to NETWORK_ERROR; any other value outside 400..599, such as 200 or
            // 302, falls through to EXCEPTION.
            0 -> of(errorUnit = PointHomeErrorUnit.NETWORK_ERROR, appendix = failure.serverMessage)
            else -> of(errorUnit = PointHomeErrorUnit.EXCEPTION, appendix = failure.serverMessage)
        }
    }
}
