package com.zenvitec.buzzad.benefit.core.network

import retrofit2.HttpException

/** A failed call to the ad server, by whose side the error is on (a 4xx or a 5xx answer). */
class ApiException(val errorType: ErrorType, cause: Throwable? = null) : Exception(cause) {
    enum class ErrorType { CLIENT_ERROR, SERVER_ERROR, UNKNOWN }

    companion object {
        fun from(error: HttpException): ApiException = ApiException(
            when (error.code()) {
                in 400..499 -> ErrorType.CLIENT_ERROR
                in 500..599 -> ErrorType.SERVER_ERROR
                else -> ErrorType.UNKNOWN
            },
            error,
        )
    }
}
