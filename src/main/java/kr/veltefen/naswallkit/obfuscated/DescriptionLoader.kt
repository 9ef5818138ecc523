/*
 * Gets an ad's description text by one of three paths. requestDescription picks the path:
 * registered with a ready web view fails, and registered without one reads a bundled raw JSON
 * file. Not registered fetches config and then loads the text from the server through
 * loadDescriptionUrl. parseData turns the server response into a Description.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri

import kr.veltefen.naswallkit.R
import kr.veltefen.naswallkit.define.NasWallError

import org.json.JSONObject

internal object DescriptionLoader : ApiCall() {

  override fun parseData(jsonData: Any): Any {
    // getString throws when "description" is absent; AdUrlLoader instead maps a missing key to
    // null.
    return Description((jsonData as JSONObject).getString("description"))
  }

  fun loadDescriptionUrl(
      callback: (NasWallError?) -> Unit,
      adKey: String,
      isPost: Boolean,
      error: NasWallError?
  ) {
    val currentConfig = NasWallClient.config
    if (error != null) {
      setFail(callback, error)
    } else if (currentConfig == null) {
      setFail(callback, ErrorCode.CONFIG_MISSING)
    } else {
      val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.adDescription))
          .buildUpon()
          .appendQueryParameter("key", currentConfig.appKey)
          .appendQueryParameter("a", adKey)
          .build().toString()
      load(url, isPost, false, callback)
    }
  }

  fun requestDescription(adKey: String, callback: (NasWallError?) -> Unit) {
    if (NasWallConfig.isRegistered) {
      if (NasWallConfig.isWebViewReady) {
        setFail(callback, ErrorCode.DESCRIPTION_UNAVAILABLE)
      } else {
        val context = NasWallConfig.appContext
        if (context == null) {
          setFail(callback, ErrorCode.PREVIEW_LOAD_FAILED)
        } else {
          // Any failure here, from opening the resource through reading it to JSON parsing, ends
          // as PREVIEW_LOAD_FAILED instead of propagating.
          try {
            val jsonText = context.resources.openRawResource(R.raw.api_ad_description_preview_data)
                .bufferedReader().use { it.readText() }
            val description = JSONObject(jsonText).getString("description")
            setSuccess(Description(description), callback)
          } catch (e: Exception) {
            setFail(callback, ErrorCode.PREVIEW_LOAD_FAILED)
          }
        }
      }
    } else {
      NasWallClient.fetchConfig(false) { error ->
        loadDescriptionUrl(callback, adKey, isPost = false, error)
      }
    }
  }
}
