package com.tnkfactory.ad.rwd.data.constants

/** The texts of the TNK server's result codes (ret_cd). */
object ErrorCodes {
    const val NETWORK = -1
    const val NO_PLACEMENT = 3
    const val NO_AD = 4

    fun getErrorMessage(code: Int): String = when (code) {
        0 -> "success"
        NETWORK -> "network error"
        NO_PLACEMENT -> "unknown placement"
        NO_AD -> "unknown ad"
        else -> "error $code"
    }
}
