package banner

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.Tag
import listpager.PagerView

/**
 * One tab's list state as its page reads and changes it: the tab, the selected tag and sort, and
 * the loaded ads, tags and banners.
 */
interface ListPagerState {
    var tabSlug: String
    var sortType: Ad.SortType
    var tagSlug: String
    var page: Int
    var tags: List<Tag>?
    var ads: List<Ad>?
    var banners: List<BannerEntity>?
    var sortedAds: List<Ad>?
    var presenterRef: PagerView?

    /** Whether the tag list shows all its rows. */
    var isTagListExpanded: Boolean

    /** The tag bar's last horizontal scroll offset. */
    var tagScrollX: Int

    /** Position of the selected tag in tags, -1 when it is not there. */
    val selectedTagPosition: Int
        get() = tags?.indexOfFirst { it.slug == tagSlug } ?: -1

    fun dispose()
    fun isBusy(): Boolean
    fun refreshList()
    fun loadList()
    fun openAd(ad: Ad)
    fun onStart()
    fun unsubscribe()

    /** Records that the ad was shown on this tab and tag; the records are sent with the next impression flush. */
    fun trackImpression(ad: Ad)
}
