// Stand-in for the BuzzBanner ad SDK's error (an outside ad SDK).
package com.zenvitec.buzzbanner

class AdError(val code: Int, override val message: String) : Exception(message) {
    val errorCode: Int get() = code

    override fun toString() = "AdError(code=$code, message=$message)"
}
