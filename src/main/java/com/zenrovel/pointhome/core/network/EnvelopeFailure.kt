/*
 * Holds the details of a failed envelope request, and rawValue joins its type, message, status and
 * code into one multi-line text.
 */
package com.zenrovel.pointhome.core.network

data class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    val serverMessage: String = "",
    val serverStatus: Int,
    val serverCode: String,
    val responseValue: String
) {
    /**
     * responseValue is left out of this text.
     */
    val rawValue: String
        get() = """
                |failureType:${failureType.name} 
                |serverMessage:$serverMessage 
                |serverStatus:$serverStatus
                |serverCode:$serverCode
                """.trimMargin()
}
