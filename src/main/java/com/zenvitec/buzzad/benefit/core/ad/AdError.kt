package com.zenvitec.buzzad.benefit.core.ad

/** A failed ad or feed request, by kind. */
class AdError @JvmOverloads constructor(
    val adErrorType: AdErrorType = AdErrorType.UNKNOWN,
    cause: Throwable? = null,
) : Exception(adErrorType.name, cause) {
    constructor(cause: Throwable) : this(if (cause is AdError) cause.adErrorType else AdErrorType.UNKNOWN, cause)

    /** A request that timed out or found nothing yet may succeed when made again. */
    val isRetryable: Boolean
        get() = adErrorType == AdErrorType.CONNECTION_TIMEOUT || adErrorType == AdErrorType.WAITING_FOR_RESPONSE ||
            adErrorType == AdErrorType.EMPTY_RESPONSE

    enum class AdErrorType {
        UNKNOWN,
        EMPTY_RESPONSE,
        WAITING_FOR_RESPONSE,
        CONNECTION_TIMEOUT,
        SERVER_ERROR,
        INVALID_PARAMETERS,
        NOT_INITIALIZED,
        GOOGLE_AGE_POLICY,
        PRIVACY_POLICY_NOT_ALLOWED,
    }
}
