/*
 * Callback contract for page-load completion and HTTP error status codes; @Keep protects it from
 * code shrinking.
 */
package com.zenrovel.pointhome.webview

import androidx.annotation.Keep

@Keep
interface OnWebViewListener {
    fun loadFinish(url: String)
    fun httpError(statusCode: Int)
}
