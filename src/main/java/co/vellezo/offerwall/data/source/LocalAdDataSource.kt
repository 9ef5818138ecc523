package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ads
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import io.reactivex.Observable

/**
 * The ads kept on the device between loads.
 */
interface LocalAdDataSource : AdDataSource {
    fun isEmpty(): Boolean

    fun isPlacementEmpty(): Boolean

    fun saveAdList(adList: List<Ad>)

    fun saveTabList(tabs: List<Tab>)

    fun savePlacementList(placementList: List<Placement>)

    fun getAdListWithSync(): List<Ad>

    fun getAds(): Ads

    /** The ads of one tab with the tags they carry. */
    fun getCachedAdList(tabSlug: String): Observable<Pair<List<Ad>, List<Tag>>>

    fun clear()
}
