/*
 * Answers each AdDataSource query synchronously from three in-memory lists, and each save replaces
 * its list whole. Callbacks run on the caller's thread before the method returns. Every read of
 * the lists holds the instance lock, so a reader sees one consistent snapshot, but the callbacks
 * themselves run outside it.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.LocalAdDataSource
import io.reactivex.Observable

/**
 * Keeps the last loaded ads, tabs and placements in memory; the "all" tab lists every ad.
 */
class MemoryCacheAdDataSource : LocalAdDataSource {
    private var ads: List<Ad> = emptyList()
    private var tabs: List<Tab> = emptyList()
    private var placements: List<Placement> = emptyList()

    @Synchronized override fun isEmpty(): Boolean = ads.isEmpty()

    @Synchronized override fun isPlacementEmpty(): Boolean = placements.isEmpty()

    @Synchronized override fun saveAdList(adList: List<Ad>) {
        ads = adList
    }

    @Synchronized override fun saveTabList(tabs: List<Tab>) {
        this.tabs = tabs
    }

    @Synchronized override fun savePlacementList(placementList: List<Placement>) {
        placements = placementList
    }

    @Synchronized override fun getAdListWithSync(): List<Ad> = ads

    @Synchronized override fun getAds(): Ads = Ads(ads, tabs)

    @Synchronized private fun tabAds(tabSlug: String): Pair<List<Ad>, List<Tag>> {
        // Example: with ads A (tabSlugs [game]) and B (tabSlugs [shop]), "game" gives [A], while
        // "all" gives [A, B] without looking at tabSlugs.
        val list = if (tabSlug == "all") ads else ads.filter { tabSlug in it.tabSlugs }
        // Tags come from the first tab whose slug matches; an unknown slug yields an empty tag
        // list.
        return list to (tabs.firstOrNull { it.slug == tabSlug }?.tags ?: emptyList())
    }

    /**
     * Deferred: the lists are read when the observable is subscribed, not when this is called.
     */
    override fun getCachedAdList(tabSlug: String): Observable<Pair<List<Ad>, List<Tag>>> =
        Observable.fromCallable { tabAds(tabSlug) }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadCachedAdListCallback) {
        val (list, tags) = tabAds(tabSlug)
        callback.onAdListLoaded(list, tags)
    }

    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        val all = getAds()
        callback.onAdListLoaded(all.ads, all.tabs)
    }

    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        val ad = getAdListWithSync().firstOrNull { it.id == adId }
        if (ad != null) callback.onAdLoaded(ad) else callback.onDataNotAvailable(NoSuchElementException("ad $adId"))
    }

    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        // The list is read under the lock, but the callback runs after the lock is released.
        callback.onPlacementListLoaded(synchronized(this) { placements })
    }

    @Synchronized override fun clear() {
        ads = emptyList()
        tabs = emptyList()
        placements = emptyList()
    }
}
