/*
 * Supplies two fixed request headers: a JSON content type and the UUID given at construction,
 * built into a fresh mutable map per call.
 */
package com.zenvitec.bi

class DefaultHeaderBuilder(private val buzzUUId: String) : HeadersBuilder {

    companion object {
        const val BUZZ_HEADER_CONTENT_TYPE = "Content-Type"
        const val BUZZ_HEADER_BUZZ_UUID = "Buzz-UUId"
    }

    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[BUZZ_HEADER_CONTENT_TYPE] = "application/json"
        headers[BUZZ_HEADER_BUZZ_UUID] = buzzUUId
        return headers
    }
}
