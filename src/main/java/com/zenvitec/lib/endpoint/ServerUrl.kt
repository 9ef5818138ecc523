/*
 * Wraps a URL string; relativeUrl concatenates verbatim, adding no slash.
 */
package com.zenvitec.lib.endpoint

data class ServerUrl(val url: String) {
    fun contains(str: String) = url.contains(str)

    fun relativeUrl(str: String): ServerUrl {
        return ServerUrl(url.plus(str))
    }
}
