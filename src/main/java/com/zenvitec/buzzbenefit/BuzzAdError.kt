package com.zenvitec.buzzbenefit

/** An ad request's failure, by where it went wrong. */
class BuzzAdError(val type: Type, cause: Throwable? = null) : Exception(type.name, cause) {
    enum class Type {
        CLIENT_ERROR,
        NETWORK_ERROR,
        NO_FILL,
    }
}
