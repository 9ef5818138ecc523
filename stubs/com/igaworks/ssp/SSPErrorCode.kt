// Stand-in for the AdPopcorn SSP ad SDK (an ad service): its error.
package com.igaworks.ssp

class SSPErrorCode(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val NO_AD = 5002
        const val BLOCKED = 5020
    }
}
