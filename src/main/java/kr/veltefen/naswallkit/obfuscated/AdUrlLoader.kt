/*
 * Sends the ad-join request for one ad key. requestAdUrl fails at once when
 * NasWallConfig.isRegistered is set; otherwise it fetches config and passes the result to
 * loadAdUrl. loadAdUrl fails on a fetch error or a missing config, and otherwise runs the
 * permission check. Only a granted check builds the query and calls load, and parseData then turns
 * the response into an AdLinkResult.
 */
package kr.veltefen.naswallkit.obfuscated

import android.app.Activity
import android.net.Uri

import kr.veltefen.naswallkit.define.NasWallError

import org.json.JSONObject

internal object AdUrlLoader : ApiCall() {

  /**
   * An absent "url" key and a JSON null both give an AdLinkResult with a null url rather than an
   * exception.
   */
  override fun parseData(jsonData: Any): Any {
    val json = jsonData as JSONObject
    val url = if (json.has("url") && !json.isNull("url")) {
      json.getString("url")
    } else {
      null
    }
    return AdLinkResult(url)
  }

  fun loadAdUrl(
      callback: (NasWallError?) -> Unit,
      activity: Activity,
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
      // The request waits for checkPermissions to answer; a denial ends with PERMISSION_DENIED and
      // no network call.
      PermissionHelper.checkPermissions(activity) { hasPermissions ->
        loadAdUrlWithPermissions(
          config = currentConfig,
          adKey = adKey,
          activity = activity,
          isPost = isPost,
          callback = callback,
          hasPermissions = hasPermissions
        )
      }
    }
  }

  private fun loadAdUrlWithPermissions(
      config: AdConfig,
      adKey: String,
      activity: Activity,
      isPost: Boolean,
      callback: (NasWallError?) -> Unit,
      hasPermissions: Boolean
  ) {
    if (hasPermissions) {
      // The query carries the app key, the ad key as "a", a fixed ajlid of 3, the getGoogleEmails
      // result as "acc" and the toFlag form of the Wi-Fi state as "wf".
      val url = Uri.parse(buildUrl(config, config.endpoints.adJoin))
          .buildUpon()
          .appendQueryParameter("key", config.appKey)
          .appendQueryParameter("a", adKey)
          .appendQueryParameter("ajlid", 3.toString())
          .appendQueryParameter("acc", getGoogleEmails(activity))
          .appendQueryParameter("wf", isWifiConnected(activity).toFlag())
          .build().toString()
      load(url, isPost, true, callback)
    } else {
      setFail(callback, ErrorCode.PERMISSION_DENIED)
    }
  }

  fun requestAdUrl(activity: Activity, adKey: String, callback: (NasWallError?) -> Unit) {
    if (NasWallConfig.isRegistered) {
      // This fails before any config fetch, so no request is sent.
      setFail(callback, ErrorCode.AD_JOIN_UNAVAILABLE)
    } else {
      NasWallClient.fetchConfig(false) { error ->
        loadAdUrl(callback, activity, adKey, isPost = false, error)
      }
    }
  }
}
