package util

import vellezo.offerwall.VellezoSdk

/** Landing URLs from the server, with their placeholders ({GOOGLE_AD_ID} ...) filled in. */
object UrlUtils {
    @JvmStatic
    fun resolve(url: String): String {
        var resolved = url
        VellezoSdk.params.buildPlaceholders().forEach { (key, value) -> resolved = resolved.replace(key, value) }
        return resolved
    }
}
