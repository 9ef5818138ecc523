/*
 * Serves offerwall ads, tabs, placements, banners and popups by choosing between local caches and
 * remote sources, then merging them into list and pager entities. Ad reads go remote when the
 * local store is empty or the dirty flag is set; each remote success saves tabs and ads locally,
 * recomputes per-reward-type totals into prefs, and answers from the local store. Banners are
 * cached locally after the first fetch, while popups are fetched every time. When the SDK config
 * is disabled, list and pager entities carry no banners or popups. clearAll resets both caches and
 * forces the next reads remote.
 */
package co.vellezo.offerwall.data.source

import api.InstallMode
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.BannerDisplayType
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.ListEntity
import co.vellezo.offerwall.data.ListPagerEntity
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Popup
import co.vellezo.offerwall.data.PopupDisplayType
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.ShowStatus
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.local.LocalBannerDataSource
import co.vellezo.offerwall.data.source.remote.RemoteLogicListDataSource
import co.vellezo.offerwall.data.toAdBannerEntity
import co.vellezo.offerwall.data.toAdPopupEntity
import co.vellezo.offerwall.data.toImageBannerEntity
import co.vellezo.offerwall.data.toImagePopupEntity
import vellezo.offerwall.OfwPrefs
import vellezo.offerwall.OfwPrefs.PrefsAccessor.PrefsKey
import vellezo.offerwall.OfwSdk
import vellezo.offerwall.VellezoSdk
import offerwall.ui.OfwLog
import offerwall.ui.RewardTypeStore
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

/**
 * Both local sources are written only after a remote success, so every answer after a remote fetch
 * comes from what the local store holds.
 */
class AdRepository(
    var localDataSource: LocalAdDataSource,
    var remoteDataSource: RemoteAdDataSource,
    private val localBannerDataSource: LocalBannerDataSource,
    private val remoteLogicListDataSource: RemoteLogicListDataSource
) : AdDataSource {
    /**
     * Reads as true while the remote source reports expiry, even after a successful fetch stores
     * false, so an expired remote keeps forcing remote reads.
     */
    var cacheIsDirty = false
        get() = field || remoteDataSource.isExpired
    /**
     * Starts true so the first getPlacementList always goes remote; only a remote success sets it
     * false.
     */
    var placementCacheIsDirty = true

    companion object {
        /**
         * Sorts popups by descending priority: priorities 1, 5, 3 come out as 5, 3, 1.
         */
        private val POPUP_PRIORITY_DESC = Comparator<Popup> { popup1, popup2 ->
            popup2.priority.compareTo(popup1.priority)
        }
    }

    /**
     * Uses the local copy only when it is non-empty and not dirty; otherwise the callback gets the
     * list re-read from local after a remote save.
     */
    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        if (localDataSource.isEmpty() || cacheIsDirty) {
            getAdListFromRemoteDataSouce(from, callback)
        } else {
            localDataSource.getAdList(from, callback)
        }
    }

    /**
     * Never consults the local cache.
     */
    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        getAdFromRemoteDataSource(adId, from, callback)
    }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadCachedAdListCallback) {
        localDataSource.getCachedAdList(tabSlug, callback)
    }

    @Throws(JSONException::class)
    fun generateShareLink(adId: Int, target: String): Observable<ShareLinkResult> {
        return InstallMode.generateShareLink(adId, target)
    }

    private fun getAdFromRemoteDataSource(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        remoteDataSource.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                callback.onAdLoaded(ad)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }
        })
    }

    /**
     * Errors reach the callback unchanged and leave the cache and dirty flag untouched.
     */
    fun getAdListFromRemoteDataSouce(from: String, callback: AdDataSource.LoadAdListCallback) {
        remoteDataSource.getAdList(from, object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>) {
                // Cleared before saving, so a crash in the saves below still leaves the flag false
                // unless the remote reports expiry.
                cacheIsDirty = false
                localDataSource.saveTabList(tabs)
                localDataSource.saveAdList(adList)
                try {
                    // Totals count only ads that are not completed, have status NONE or NORMAL,
                    // and have the call to action enabled, summed per rewardTypeId with a null
                    // reward as 0. For example, two such ads of type 1 with 100 and null give 1 to
                    // 100.
                    val totalValidRewards = localDataSource.getAdListWithSync()
                        .asSequence().filter {
                            !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled
                        }.groupBy { it.rewardTypeId }.map {
                            it.key to it.value.sumOf { it.accumulableReward ?: 0 }
                        }.toMap()
                    val totalValidRewardsJson = JSONObject().apply {
                        // A null rewardTypeId throws on the !! and is caught below, so no totals
                        // are written on that pass; types unknown to RewardTypeStore are dropped
                        // from the JSON.
                        totalValidRewards.forEach { entry ->
                            RewardTypeStore.findById(entry.key!!)?.toJsonString()
                                ?.let { rewardsJsonKey -> put(rewardsJsonKey, entry.value) }
                        }
                    }
                    OfwPrefs.putString(PrefsKey.TOTAL_VALID_REWARDS, totalValidRewardsJson.toString())
                } catch (e: Exception) {
                    OfwLog.error(e.message)
                }
                // Runs whether or not the totals step failed.
                localDataSource.getAdList(
                    from,
                    callback
                )
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }
        })
    }

    /**
     * Reads only the cached list for the tab and never triggers a remote ad fetch.
     */
    fun getListEntity(tabSlug: String): Observable<ListEntity> {
        val adList = localDataSource.getCachedAdList(tabSlug)
        if (!VellezoSdk.config.isEnabled) {
            return adList.map { (ads, tags) ->
                ListEntity(ads, tags, emptyList())
            }
        }
        val bannerList = getBanners()
        // zip pairs the single ad emission with the single banner emission; getBanners turns
        // errors into an empty list, so a banner failure does not block the ads.
        return Observable.zip(adList, bannerList) { (ads, tags), banners ->
            val bannerEntities = createBannerEntities(ads, banners)
            ListEntity(ads, tags, bannerEntities)
        }
    }

    /**
     * Popups are only attached when the config is enabled; the ads come from getAds, so this may
     * hit the remote.
     */
    fun getListPagerEntity(from: String): Observable<ListPagerEntity> {
        val adList = getAds(from)
        if (!VellezoSdk.config.isEnabled) {
            return adList.map {
                ListPagerEntity(it.ads, it.tabs, emptyList())
            }
        }
        val bannerList = getBanners()
        val popupList = getPopups()
        // Popup entities are built against the page's ads so a popup tied to a campaign can find
        // its ad.
        return Observable.zip(adList, bannerList, popupList) { page, _, popups ->
            val popupEntities = createPopupEntities(page.ads, popups)
            ListPagerEntity(page.ads, page.tabs, popupEntities)
        }
    }


    /**
     * The local branch reads the ads when this method is called, not when the observable is
     * subscribed.
     */
    fun getAds(from: String): Observable<Ads> {
        return if (localDataSource.isEmpty() || cacheIsDirty)
            getAdsRemoteDataSource(from)
        else
            Observable.just(localDataSource.getAds())
    }

    private fun getAdsRemoteDataSource(from: String): Observable<Ads> {
        // The saves and totals run inside map, so they happen only when the returned observable is
        // subscribed and emits.
        return remoteDataSource.getAds(from).map {
            cacheIsDirty = false
            localDataSource.saveTabList(it.tabs)
            localDataSource.saveAdList(it.ads)
            try {
                val totalValidRewards = localDataSource.getAdListWithSync()
                    .asSequence().filter {
                        !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled
                    }.groupBy { it.rewardTypeId }.map {
                        it.key to it.value.sumOf { it.accumulableReward ?: 0 }
                    }.toMap()
                val totalValidRewardsJson = JSONObject().apply {
                    totalValidRewards.forEach { entry ->
                        RewardTypeStore.findById(entry.key!!)?.toJsonString()
                            ?.let { rewardsJsonKey -> put(rewardsJsonKey, entry.value) }
                    }
                }
                OfwPrefs.putString(PrefsKey.TOTAL_VALID_REWARDS, totalValidRewardsJson.toString())
            } catch (e: Exception) {
                OfwLog.error(e.message)
            }
            // Returns the re-read local ads rather than the remote payload.
            localDataSource.getAds()
        }
    }

    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        if (localDataSource.isPlacementEmpty() || placementCacheIsDirty) {
            getPlacementListFromRemote(callback)
        } else {
            localDataSource.getPlacementList(callback)
        }
    }

    /**
     * Saves then re-reads from local, so the callback sees the stored list.
     */
    private fun getPlacementListFromRemote(callback: AdDataSource.LoadPlacementListCallback) {
        remoteDataSource.getPlacementList(object :
            AdDataSource.LoadPlacementListCallback {
            override fun onPlacementListLoaded(placementList: List<Placement>) {
                placementCacheIsDirty = false
                localDataSource.savePlacementList(placementList)
                localDataSource.getPlacementList(callback)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }
        })
    }

    private fun getBanners(): Observable<List<Banner>> {
        // When no banners are stored, fetches them remotely, saves them and returns the stored
        // copy; later calls reuse that copy until clearAll.
        val bannerList = if (localBannerDataSource.isNull()) {
            remoteLogicListDataSource.getBanners().map {
                localBannerDataSource.saveBanners(it)
                localBannerDataSource.getBanners()
            }
        } else {
            Observable.just(localBannerDataSource.getBanners())
        }
        // Errors turn into an empty list so callers that zip banners still emit.
        return bannerList.onErrorReturn {
            OfwLog.error("Repository getBanners Error : ${it.message}")
            emptyList()
        }
    }

    private fun getPopups(): Observable<List<Popup>> {
        // Popups are never cached; each call fetches them and sorts by descending priority.
        return remoteLogicListDataSource.getPopups().map {
            it.popups.sortedWith(POPUP_PRIORITY_DESC)
        }.onErrorReturn {
            OfwLog.error("Repository getPopups Error : ${it.message}")
            emptyList()
        }
    }

    /**
     * The sorted popup order is kept in the result; skipped popups leave no gap.
     */
    private fun createPopupEntities(ads: List<Ad>, popups: List<Popup>): List<PopupEntity> {
        if (popups.isEmpty()) {
            return listOf()
        }
        return ArrayList<PopupEntity>().apply {
            popups.forEach {
                if (!it.isVisible) {
                    return@forEach
                }
                // A popup without a campaign has no ad; one with a campaign is dropped unless a
                // matching ad exists with the call to action enabled.
                val ad = when (it.campaignId) {
                    null -> null
                    else -> {
                        val matchedAd = ads.firstOrNull { ad -> ad.campaignId == it.campaignId }
                                ?: return@forEach
                        if (!matchedAd.isCallToActionEnabled) {
                            return@forEach
                        }
                        // A hidden ad (showStatus -1) is only kept for tester popups
                        if (matchedAd.showStatus == -1 && it.showStatus != ShowStatus.TESTER) {
                            return@forEach
                        }
                        matchedAd
                    }
                }
                // With no ad, any {ad_id} placeholder stays in the URL unchanged.
                val landingUrl = replaceLandingUrl(ad, it.landingUrl)
                // Display types other than these two produce no entity.
                when (it.popupDisplayTypeId) {
                    PopupDisplayType.POPUP_IMAGE_ONLY -> {
                        add(it.toImagePopupEntity(landingUrl!!))
                    }
                    PopupDisplayType.AD_RESOURCE -> {
                        // An ad-resource popup without a campaign ad is skipped.
                        add(it.toAdPopupEntity(ad ?: return@forEach, landingUrl!!))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Applies the same matching and hiding rules as createPopupEntities, keyed on the banner
     * display type.
     */
    private fun createBannerEntities(ads: List<Ad>, banners: List<Banner>): List<BannerEntity> {
        if (banners.isEmpty()) {
            return listOf()
        }
        return ArrayList<BannerEntity>().apply {
            banners.forEach {
                if (!it.isVisible) {
                    return@forEach
                }
                val ad = when (it.campaignId) {
                    null -> null
                    else -> {
                        val matchedAd = ads.firstOrNull { ad -> ad.campaignId == it.campaignId }
                                ?: return@forEach
                        if (!matchedAd.isCallToActionEnabled) {
                            return@forEach
                        }
                        // A hidden ad (showStatus -1) is only kept for tester banners
                        if (matchedAd.showStatus == -1 && it.showStatus != ShowStatus.TESTER) {
                            return@forEach
                        }
                        matchedAd
                    }
                }
                // Replaces the placeholder only when a campaign ad was matched.
                val landingUrl = replaceLandingUrl(ad, it.landingUrl)
                when (it.bannerDisplayTypeId) {
                    BannerDisplayType.POPUP_IMAGE_ONLY -> {
                        add(it.toImageBannerEntity(landingUrl!!))
                    }
                    BannerDisplayType.AD_RESOURCE -> {
                        // An ad-resource banner without a campaign ad is skipped.
                        add(it.toAdBannerEntity(ad ?: return@forEach, landingUrl!!))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces every {ad_id} occurrence: "ad?id={ad_id}" with ad id 42 becomes "ad?id=42".
     */
    private fun replaceLandingUrl(ad: Ad?, url: String): String {
        return if (ad == null || !url.contains("{ad_id}")) {
            url
        } else {
            url.replace("{ad_id}", ad.id.toString())
        }
    }

    /**
     * Uses the stored totals only when they exist and TOOL_TIP_EXPIRED_AT is at or after server
     * time. Otherwise the totals are cleared and the ad list is fetched remotely with from
     * "tooltip".
     */
    fun getTotalValidRewards(callBack: (totalValidRewards: Map<RewardType, Int>) -> Unit) {
        if (OfwPrefs.getString(PrefsKey.TOTAL_VALID_REWARDS) != null &&
            OfwPrefs.getLong(PrefsKey.TOOL_TIP_EXPIRED_AT, 0L) >= OfwSdk.currentServerTime()
        ) {
            // TOOL_TIP_EXPIRED_AT is read here but not written anywhere in this class.
            callBack(getTotalValidRewardsImpl())
        } else {
            // Clearing first means a failed fetch leaves no stale totals for the callback to read.
            OfwPrefs.putString(PrefsKey.TOTAL_VALID_REWARDS, null)
            getAdListFromRemoteDataSouce("tooltip", object :
                AdDataSource.LoadAdListCallback {
                override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>) {
                    callBack(getTotalValidRewardsImpl())
                }

                // The callback still runs on failure and gets whatever totals are stored at that
                // moment.
                override fun onDataNotAvailable(throwable: Throwable) {
                    callBack(getTotalValidRewardsImpl())
                }
            })
        }
    }

    fun getTotalValidRewardsImpl(): Map<RewardType, Int> {
        val totalValidRewards = mutableMapOf<RewardType, Int>()
        try {
            val totalValidRewardsJson =
                JSONObject(OfwPrefs.getString(PrefsKey.TOTAL_VALID_REWARDS))

            totalValidRewardsJson.keys().forEach {
                // JSON keys that RewardType.fromJson cannot map are skipped.
                val reward = RewardType.fromJson(it)
                reward?.let { _ -> totalValidRewards[reward] = totalValidRewardsJson.getInt(it) }
            }
            return totalValidRewards
        } catch (e: Exception) {
            OfwLog.error(e.message)
        }
        return totalValidRewards
    }

    /**
     * Clear all local data sources and make the cache dirty.
     */
    fun clearAll() {
        // Placements stored in localDataSource are cleared only if its clear covers them; either
        // way the dirty flag below forces a remote placement fetch.
        localDataSource.clear()
        localBannerDataSource.clear()
        // Stays true until the next remote ad fetch succeeds.
        cacheIsDirty = true
        placementCacheIsDirty = true
    }
}
