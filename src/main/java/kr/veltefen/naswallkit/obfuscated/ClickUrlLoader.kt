/*
 * Sends the click request for an ad key, unless NasWallConfig.isRegistered is set. When the caller
 * passes a config, the URL is built from it at once. With null, the config is fetched first and
 * loadClickUrl reads NasWallClient.config. Both paths send the same "key" and "a" query
 * parameters.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri

import kr.veltefen.naswallkit.define.NasWallError

internal object ClickUrlLoader : ApiCall() {

  fun requestClick(
    adKey: String,
    currentConfig: AdConfig?,
    callback: (NasWallError?) -> Unit
  ) {
    if (NasWallConfig.isRegistered) {
      // Fails with AD_CLICK_UNAVAILABLE and sends nothing.
      setFail(callback, ErrorCode.AD_CLICK_UNAVAILABLE)
      return
    }

    if (currentConfig != null) {
      val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.adClick))
          .buildUpon()
          .appendQueryParameter("key", currentConfig.appKey)
          .appendQueryParameter("a", adKey)
          .build().toString()
      load(url, false, true, callback)
    } else {
      NasWallClient.fetchConfig(false) { error ->
        loadClickUrl(callback, adKey, isPost = false, error)
      }
    }
  }

  private fun loadClickUrl(
      callback: (NasWallError?) -> Unit,
      adKey: String,
      isPost: Boolean,
      error: NasWallError?
  ) {
    val currentConfig = NasWallClient.config
    // A fetch error is checked first, so it is reported instead of CONFIG_MISSING when both apply.
    if (error != null) {
      setFail(callback, error)
    } else if (currentConfig == null) {
      setFail(callback, ErrorCode.CONFIG_MISSING)
    } else {
      val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.adClick))
          .buildUpon()
          .appendQueryParameter("key", currentConfig.appKey)
          .appendQueryParameter("a", adKey)
          .build().toString()
      load(url, isPost, true, callback)
    }
  }
}
