package util

import android.util.Base64

/** URL parameters that carry a URL in Base64. */
object Base64Util {
    /** The decoded text; a string that is no Base64 comes back as it was. */
    @JvmStatic
    fun base64Decode(text: String): String =
        try {
            String(Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            text
        }
}
