/*
 * Loads offerwall ads, placements and tags from the server through the JoinMode and InstallMode
 * streams, and passes results to callbacks or an Observable. Ad-list responses also carry header
 * timestamps that are written to OfwPrefs: the list expiry, the tooltip expiry and the tag
 * version. A changed tag version triggers getTagList, which saves the tags into the AdLinkResult
 * preferences and then records the new version. fetchTagList therefore loads tags only while no
 * version is stored, and isExpired compares server time with the stored list expiry.
 */
package co.vellezo.offerwall.data.source.remote

import android.annotation.SuppressLint
import android.content.SharedPreferences

import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.RemoteAdDataSource

import java.text.SimpleDateFormat

import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.OfwPrefs
import vellezo.offerwall.OfwPrefs.PrefsAccessor.PrefsKey
import vellezo.offerwall.OfwSdk

import offerwall.ui.DateUtils

import io.reactivex.Observable

import api.InstallMode
import api.JoinMode

import storage.AdLinkResult

class CSServerAdDataSource : RemoteAdDataSource {
  /**
   * Resolved on the first getTagList call, so VellezoSdk.appContext must be set by then or the !!
   * throws.
   */
  private val pref: SharedPreferences by lazy {
    AdLinkResult.getPreferences(VellezoSdk.appContext!!)
  }

  override fun fetchTagList() {
    val tagLastUpdatedAt = OfwPrefs.getString(PrefsKey.TAG_LAST_UPDATED_AT)
    if (tagLastUpdatedAt == null) {
      getTagList()
    }
  }

  @SuppressLint("CheckResult")
  override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
    // A null ad triggers neither callback.
    InstallMode.getAd(adId, from).subscribe(
        { ad ->
          if (ad != null) {
            callback.onAdLoaded(ad)
          }
        }, { error ->
      callback.onDataNotAvailable(error)
    })
  }

  @SuppressLint("CheckResult")
  override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
    JoinMode.getAdList(from).subscribe({ response ->

      response.headers().get("X-Expired-At")?.let { expiredAtHeader ->
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .parse(expiredAtHeader)
        OfwPrefs.putLong(PrefsKey.AD_LIST_EXPIRED_AT, date.time)
      }

      response.headers().get("X-Tooltip-Expired-At")?.let { expiredAtHeader ->
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .parse(expiredAtHeader)
        OfwPrefs.putLong(PrefsKey.TOOL_TIP_EXPIRED_AT, date.time)
      }

      // Reload tags when the server's tag version differs from the stored one
      val tagLastUpdatedAt = response.headers().get("X-Tag-Last-Updated-At")
      // A missing header gives null, so a stored version such as "v1" still differs and causes a
      // reload, while null against null does not.
      if (OfwPrefs.getString(PrefsKey.TAG_LAST_UPDATED_AT) != tagLastUpdatedAt) {
        getTagList()
      }

      // Headers are applied before the status check, so even failed responses update expiry and
      // tags, and a successful response with no body calls neither callback.
      if (response.isSuccessful) {
        response.body()?.let { result ->
          callback.onAdListLoaded(result.ads, result.tabs)
        }
      } else {
        // A non-successful status is reported as a bare Throwable with no message.
        callback.onDataNotAvailable(Throwable())
      }
    }, { error ->
      callback.onDataNotAvailable(error)
    })
  }

  override fun getAds(from: String): Observable<Ads> {
    return JoinMode.getAdList(from)
        .map {
          // Same header handling as getAdList, but dates are parsed by DateUtils.parseDate on each
          // emission.
          it.headers().get("X-Expired-At")?.let { expiredAtHeader ->
            val date = DateUtils.parseDate(expiredAtHeader)
            OfwPrefs.putLong(PrefsKey.AD_LIST_EXPIRED_AT, date.time)
          }

          it.headers().get("X-Tooltip-Expired-At")?.let { expiredAtHeader ->
            val date = DateUtils.parseDate(expiredAtHeader)
            OfwPrefs.putLong(PrefsKey.TOOL_TIP_EXPIRED_AT, date.time)
          }

          // Reload tags when the server's tag version differs from the stored one
          val tagLastUpdatedAt = it.headers().get("X-Tag-Last-Updated-At")
          if (OfwPrefs.getString(PrefsKey.TAG_LAST_UPDATED_AT) != tagLastUpdatedAt) {
            getTagList()
          }

          if (it.isSuccessful) {
            val csAds = it.body()
            csAds?.let { body -> Ads(body.ads, body.tabs) }
          } else {
            // Turns a non-successful status into onError for subscribers.
            throw Exception("response is not successful")
          }
        }
  }

  /**
   * This source serves no cached lists, so the callback is never invoked.
   */
  override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadCachedAdListCallback) {
    // noop
  }

  override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
    JoinMode.getPlacementList().subscribe({ response ->

      if (response.isSuccessful) {
        response.body()?.let { result ->
          callback.onPlacementListLoaded(result.placements)
        }
      } else {
        callback.onDataNotAvailable(Throwable())
      }
    }, { error ->
      callback.onDataNotAvailable(error)
    })
  }

  fun getTagList() {
    // Errors are ignored and the stored version is left unchanged, so a later differing header
    // retries the load; tags are saved before the version is recorded.
    InstallMode.getTagList().subscribe({ body ->
      body.tags.let {
        AdLinkResult.saveTags(pref, it)
      }
      OfwPrefs.putString(PrefsKey.TAG_LAST_UPDATED_AT, body.lastUpdatedAt)
    }, { })
  }

  override fun isExpired(): Boolean {
    // With no stored expiry the default 0 applies, so any positive server time reports expired.
    return OfwSdk.currentServerTime() > OfwPrefs.getLong(PrefsKey.AD_LIST_EXPIRED_AT, 0L)
  }
}
