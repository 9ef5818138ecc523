package com.zenvitec.bi

/**
 * Gives the headers that every BI request carries.
 */
interface HeadersBuilder {
    fun getHeaders(): Map<String, String>
}
