/*
 * Keeps one tab's filter and sort state and turns loaded data into what the view shows. loadList
 * fetches the tab's entity from the repository, and applyLoadedData stores tags, ads and banners
 * before calling refreshList. refreshList filters by the all-tab flag and the selected tag, sorts
 * within three completion groups, and passes the result to view.showList. Constructing the
 * presenter registers it on the view. tabSlug must be set before loadList or refreshList.
 */
package banner

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListDisplayType
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.ListEntity
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdRepository
import listpager.PagerPresenter
import listpager.PagerView
import org.json.JSONException
import io.reactivex.disposables.CompositeDisposable
import vellezo.offerwall.VellezoSdk

class ListPagerPresenter(
    private val repository: AdRepository,
    private val view: ListPagerView
) : ListPagerState {

    /**
     * lateinit, so reading it before assignment throws.
     */
    override lateinit var tabSlug: String
    override var sortType = Ad.SortType.RECOMMAND

    /**
     * "all" keeps every tag; applyLoadedData resets to it when the loaded tags lack the current
     * slug.
     */
    override var tagSlug = "all"
    override var page = 0

    override var tags: List<Tag>? = null
    override var ads: List<Ad>? = null
    override var banners: List<BannerEntity>? = null

    private val disposables = CompositeDisposable()
    private var busy = false
    override var sortedAds: List<Ad>? = null

    override var presenterRef: PagerView? = null

    override var isTagListExpanded = false
    override var tagScrollX = 0

    init {
        view.presenter = this
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isBusy(): Boolean {
        return busy
    }

    override fun refreshList() {
        // Null ads act as an empty list, giving an empty sortedAds.
        val ads = this.ads ?: arrayListOf()

        var categoryIdItems: List<Ad> = ads
        val presenter = presenterRef?.value
        // False when there is no parent presenter; true only with exactly one tab.
        val isSinglePage = (presenter?.tabs?.size == 1)

        // With several tabs, the "all" tab drops ads whose showOnAllTab is false.
        if (!isSinglePage && tabSlug == "all") {
            categoryIdItems = categoryIdItems.filter { it.showOnAllTab() }.toMutableList()
        }

        // An unknown tagSlug matches no tag and skips filtering; a tag whose slug is "all" keeps
        // every ad; otherwise an ad must list the tag's id.
        val tag = tags?.firstOrNull { t -> t.slug == tagSlug }
        tag?.let { t ->
            categoryIdItems = categoryIdItems.filter { a -> t.slug == "all" || a.tagIds.contains(t.id) }
        }

        if (isSinglePage && tagSlug == "all") {
            categoryIdItems = categoryIdItems.filter { it.showOnAllTab() }.toMutableList()
        }

        // A banner is built only for a tab with the BRAND display type.
        val selectedTab = presenter?.tabs?.firstOrNull {
            it.slug == tabSlug && it.adListDisplayTypeId == AdListDisplayType.BRAND
        }
        val banner = when (selectedTab) {
            null -> null
            else -> selectedTab.viewItems?.toBrandBannerEntity()
        }

        // Attendable ads first, then not yet attendable ones, completed ads last
        val filters: List<(Ad) -> Boolean> = listOf(
            { !it.isCompleted && it.isAttendable },
            { !it.isCompleted && !it.isAttendable },
            { it.isCompleted }
        )

        val sorter: Comparator<Ad> = when (sortType) {
            Ad.SortType.RECOMMAND -> Comparator { o1, o2 -> comparePriority(o1, o2) }
            Ad.SortType.RECENT -> Comparator { o1, o2 -> compareStartAtDescending(o1, o2) }
            Ad.SortType.BIG -> Comparator { o1, o2 -> compareRewardDescending(o1, o2) }
            Ad.SortType.SMALL -> Comparator { o1, o2 -> compareRewardAscending(o1, o2) }
        }

        // Grouping outranks the sort key: under RECOMMAND, attendable A (priority 1), completed B
        // (9) and attendable C (5) come out C, A, B.
        val sortAd: MutableList<Ad> = ArrayList()
        for (filter in filters) {
            sortAd.addAll(categoryIdItems.filter(filter).sortedWith(sorter))
        }

        sortedAds = sortAd

        val dataList: List<BannerEntity> = when (this.banners) {
            null -> emptyList()
            else -> this.banners!!
        }

        view.showList(sortedAds, tags, dataList, banner)
    }

    override fun loadList() {
        // Errors go to ThrowableLogger and leave the previous lists unchanged.
        disposables.add(repository.getListEntity(tabSlug).subscribe({ listEntity: ListEntity ->
            applyLoadedData(listEntity.ads, listEntity.tags, listEntity.banners)
        }, ThrowableLogger))
    }

    @Throws(JSONException::class)
    override fun openAd(ad: Ad) {
        (presenterRef?.value as PagerPresenter).openAd(ad, tabSlug, tagSlug)
    }

    override fun onStart() {
        loadList()
    }

    override fun unsubscribe() {}

    override fun trackImpression(ad: Ad) {
        // The impression carries the current tab and tag slugs.
        VellezoSdk.addImpression(ad, tabSlug, tagSlug)
    }

    companion object {

        /**
         * Higher priority first.
         */
        private fun comparePriority(o1: Ad, o2: Ad): Int {
            return o2.priority.compareTo(o1.priority)
        }

        private fun compareRewardAscending(o1: Ad, o2: Ad): Int {
            // A null reward counts as 0.
            return (o1.accumulableReward ?: 0).compareTo(o2.accumulableReward ?: 0)
        }

        private fun compareRewardDescending(o1: Ad, o2: Ad): Int {
            return (o2.accumulableReward ?: 0).compareTo(o1.accumulableReward ?: 0)
        }

        private fun compareStartAtDescending(o1: Ad, o2: Ad): Int {
            // Latest startAt first.
            return o2.startAt.compareTo(o1.startAt)
        }
    }

    private fun applyLoadedData(a: List<Ad>?, t: List<Tag>, b: List<BannerEntity>?) {
        // Results that arrive after the fragment is detached are dropped; the view must be a
        // Fragment.
        if (!(view as Fragment).isAdded) return
        this.tags = t
        // For example, tagSlug "x" with loaded tags "all" and "y" resets to "all".
        if (!t.any { p -> tagSlug == p.slug }) tagSlug = "all"
        this.ads = a
        this.banners = b
        refreshList()
    }
}
