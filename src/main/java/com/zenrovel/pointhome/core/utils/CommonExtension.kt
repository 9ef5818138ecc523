/*
 * Small extensions for dp and px conversion at the system display density, HTML parsing, grouped
 * number text, hex color prefixing and URL encoding and decoding.
 */
package com.zenrovel.pointhome.core.utils

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.zenrovel.pointhome.core.network.Envelope
import java.net.URLDecoder
import java.net.URLEncoder

@Suppress("unused")
val Float.toDP: Float
    get() = (this / Resources.getSystem().displayMetrics.density)

/**
 * Below API level N, the single-argument fromHtml is the only form available.
 */
val String.toHtml: Spanned
    get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml(this)
    else Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

@Suppress("unused")
val Int.toLocale: String
    get() = String.format("%,d", this)

@Suppress("unused")
val Float.toPX: Float
    get() = ((this * Resources.getSystem().displayMetrics.density) + 0.5F)

val String.verifyHexColor: String
    get() {
        return if (!this.startsWith("#")) "#${this}" else this
    }

@Suppress("unused")
fun String.replaceEmpty(replace: String): String {
    return if (this.isEmpty()) replace else this
}

/**
 * With the default locale, 1500.toLocaleOver(999) gives "999+" and 500.toLocaleOver(999) gives
 * "500". A value equal to over also gets the plus sign.
 */
fun Int.toLocaleOver(over: Int): String {
    return if (this >= over) {
        String.format("%,d", over) + "+"
    } else {
        String.format("%,d", this)
    }
}

/**
 * Any decoding error returns an empty string, so a failure looks the same as empty input.
 * urlEncode behaves the same way.
 */
fun String.urlDecode(encodeType: Envelope.EncodeType = Envelope.EncodeType.UTF8): String {
    return try {
        URLDecoder.decode(this, encodeType.value)
    } catch (e: Exception) {
        ""
    }
}

fun String.urlEncode(encodeType: Envelope.EncodeType = Envelope.EncodeType.UTF8): String {
    return try {
        URLEncoder.encode(this, encodeType.value)
    } catch (e: Exception) {
        ""
    }
}

@Suppress("unused")
val Int.toDP: Float
    get() = (this / Resources.getSystem().displayMetrics.density)

@Suppress("unused")
val Int.toPX: Float
    get() = ((this * Resources.getSystem().displayMetrics.density) + 0.5F)
