/*
 * Shows an offer list in a RecyclerView plus an optional auto-advancing banner ViewPager2, with
 * the presenter pushing data in through showList. showList builds the BrandItemType rows: an
 * optional brand banner, a toolbox with the summed reward, then either ad rows and a footer or an
 * Empty row. It also decides whether the banner pager is shown. onAttach creates the coroutine Job
 * and scope used by the list adapter and the CompositeDisposable that holds the auto-scroll timer,
 * and the later lifecycle callbacks pause, cancel or dispose them. Impressions are reported
 * whenever list scrolling settles or the fragment becomes visible while resumed.
 */
package co.vellezo.offerwall.ui.base.brandlist

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.BrandItemType
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.repo.TrackingRepository
import com.google.android.material.appbar.AppBarLayout
import app.offerwall.viewholder.BrandItemAdapter
import banner.BannerAdapter
import banner.BaseListPagerView
import banner.ListPagerState
import contract.BannerSource
import offerwall.ui.DimensionUtils
import offerwall.ui.OfwLog
import offerwall.ui.PagerScroller
import offerwall.ui.RoundedOutlineProvider
import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.LayoutMode
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.util.concurrent.TimeUnit

class BrandListFragment : BaseListPagerView() {
    override lateinit var presenter: ListPagerState
    private lateinit var adListView: RecyclerView
    /**
     * Created lazily on first access in onViewCreated, so it captures the coroutineScope already
     * built in onAttach. The sort callback stores the new sort type on the presenter before asking
     * it to refresh.
     */
    private val listAdapter by lazy {
        BrandItemAdapter(coroutineScope, { ad: Ad ->
            openUrl(ad.viewUrl, ad.titleBar)
        }, { sortType: Ad.SortType ->
            presenter.sortType = sortType
            presenter.refreshList()
        }, {
            scrollToTop()
        })
    }
    private var scope: Job? = null
    private var coroutineScope: CoroutineScope? = null
    private val itemDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.vellezo_ofw_list_item_divider)?.let {
                setDrawable(it)
            }
        }
    }
    private var bannerPager: ViewPager2? = null
    private var cd: CompositeDisposable? = null
    /**
     * Emits every 3 seconds, with the first tick after 3 seconds, on the main thread; each
     * subscribe starts its own timer.
     */
    private val autoScrollTicks: Observable<Long> by lazy {
        Observable.interval(3, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
    private val trackingRepository: TrackingRepository by lazy {
        VellezoSdk.trackingRepository
    }
    private val bannerAdapter by lazy {
        BannerAdapter { entity: BannerEntity, position: Int ->
            openUrl(entity.landingUrl, null, BannerSource.BANNER.from)
            trackBannerClick(entity.id, entity.priority, position)
        }
    }

    private lateinit var appBarLayout: AppBarLayout
    /**
     * Set by scrollToTop and consumed by scrollListener once scrolling goes idle, so the app bar
     * expands only after the list reaches the top.
     */
    private var pendingScrollReset = false
    /**
     * Ensures only the first banner submission jumps the pager to the adapter's virtual start
     * position.
     */
    private var firstBannerPending = true
    /**
     * Dragging stops the timer so it does not fight the user's swipe; idle restarts it, and
     * startAutoScroll's size check keeps repeated idle events from stacking timers.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Posting defers tracking until the current frame is done, so the visible
                // positions reflect the settled layout.
                recyclerView.post {
                    trackVisibleItems()
                }
                if (pendingScrollReset) {
                    pendingScrollReset = false
                    appBarLayout.setExpanded(true, true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.vellezo_fragment_brand_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.requireViewById(R.id.app_bar)
        adListView = view.requireViewById(R.id.adListView)
        // Overrides smooth scrolling so scrollToTop uses SmoothScroller at VELOCITY instead of the
        // default speed.
        adListView.layoutManager =
            object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
                override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                    val linearSmoothScroller = SmoothScroller(VELOCITY, recyclerView?.context)
                    linearSmoothScroller.targetPosition = position
                    startSmoothScroll(linearSmoothScroller)
                }
            }

        adListView.addOnScrollListener(scrollListener)

        adListView.adapter = listAdapter

        // With no item animator, list updates from submitList show without change animations.
        adListView.itemAnimator = null

        // Dividers are drawn only in List layout mode; the same lazy instance is removed again in
        // onDestroyView.
        if (VellezoSdk.config.layoutMode == LayoutMode.List) {
            adListView.addItemDecoration(itemDecoration)
        }
        // The layout may have no banner view, so every banner code path null-checks bannerPager.
        bannerPager = view.findViewById(R.id.banner)
        if (bannerPager != null) {
            setupBannerPager(bannerPager!!)
        }
    }

    protected fun setupBannerPager(banner: ViewPager2) {
        val radius = DimensionUtils.dpToPx(requireContext(), 8)
        with(banner) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(radius)
            adapter = bannerAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the children, keeping the SupervisorJob alive so the scope is usable again
        // after a restart.
        scope?.cancelChildren()
        stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        VellezoSdk.session.reset()
        // Nothing in this class assigns presenter, so each lifecycle call checks it first.
        if (this::presenter.isInitialized) {
            presenter.onStart()
        }
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        if (this::presenter.isInitialized) {
            presenter.unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the Job itself, ending the scope for good; cd is disposed and nulled so
        // stopAutoScroll becomes a no-op afterwards.
        scope?.cancel()
        if (this::presenter.isInitialized) {
            presenter.dispose()
        }
        cd?.dispose()
        cd = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scope = null
        coroutineScope = null
        cd = CompositeDisposable()
        // Each attach gets a fresh SupervisorJob, so one failing child coroutine does not cancel
        // the others; Dispatchers.Main keeps adapter work on the UI thread.
        scope = SupervisorJob()
        scope?.let {
            coroutineScope = CoroutineScope(Dispatchers.Main + it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerPager?.unregisterOnPageChangeCallback(pageChangeListener)
        adListView.removeItemDecoration(itemDecoration)
        adListView.removeOnScrollListener(scrollListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only reports impressions when the fragment is both visible and resumed.
        if (isVisibleToUser && isResumed) {
            trackVisibleItems()
        }
    }

    /**
     * Reports the ads of the currently visible list items to the presenter.
     */
    private fun trackVisibleItems() {
        // Any exception, such as an unset presenter or lateinit view, is swallowed so tracking
        // never crashes the screen.
        try {
            if (adListView.childCount == 0) {
                return
            }
            val layoutManager = adListView.layoutManager as LinearLayoutManager
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                // The do-while compares the value before incrementing, so the range is inclusive:
                // first 2 and last 4 visit 2, 3 and 4.
                do {
                    // Only ad rows report impressions; brand banner, toolbox, empty and footer
                    // rows are skipped.
                    when (val itemType = listAdapter.getItemAt(firstVisibleItemPosition)) {
                        is BrandItemType.FeedType -> {
                            presenter.trackImpression(itemType.ad)
                        }
                        is BrandItemType.ListType -> {
                            presenter.trackImpression(itemType.ad)
                        }
                        is BrandItemType.BrandList -> {
                            presenter.trackImpression(itemType.ad)
                        }
                        else -> {}
                    }
                } while (firstVisibleItemPosition++ != lastVisibleItemPosition)
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    private fun startAutoScroll() {
        if (!this::presenter.isInitialized) {
            return
        }
        if (bannerPager == null) {
            return
        }
        // Auto-scroll runs only on the "all" tab and only if cd holds no subscription, since cd
        // holds nothing but this timer.
        if (presenter.tabSlug != "all" || (cd?.size() ?: 0) > 0) {
            return
        }
        autoScrollTicks.subscribe {
            val pager = bannerPager ?: return@subscribe
            val currentItem = pager.currentItem
            // Advances by one and wraps past the end: with 5 items, current 4 gives next 0; with 1
            // item, current 0 gives 0 and the tick is skipped.
            val next = currentItem.let {
                val next = it + 1
                if (next >= bannerAdapter.itemCount) {
                    0
                } else {
                    next
                }
            }
            if (currentItem == next) {
                return@subscribe
            }
            bannerPager?.let { el ->
                PagerScroller.smoothScrollTo(el, next, AUTO_SCROLL_DURATION)
            }
        }.let {
            cd?.add(it)
        }
    }

    private fun stopAutoScroll() {
        // clear disposes the timer but leaves the container usable for the next startAutoScroll.
        cd?.clear()
    }

    private fun scrollToTop() {
        pendingScrollReset = true
        adListView.smoothScrollToPosition(0)
    }

    override fun showList(
        ad: List<Ad>?,
        brand: List<Tag>?,
        banners: List<BannerEntity>,
        brandBanner: BrandBannerEntity?
    ) {
        // A brand banner hides the banner pager and makes List mode use BrandList rows.
        val banner = brandBanner != null
        val items: MutableList<BrandItemType> = mutableListOf<BrandItemType>().apply {
            if (brandBanner != null) {
                BrandItemType.BrandBanner(brandBanner).let(this::add)
            }
            // Sums rewards of ads that are not completed, have status NONE or NORMAL, and have
            // call-to-action enabled; a null reward counts as 0. Eligible rewards of 100, null and
            // 50 give 150, and a null ad list gives 0 in the toolbox.
            val reward: Int? = ad?.let { ads ->
                ads.filter {
                    !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled
                }.fold(0) { acc, element ->
                    acc + (element.accumulableReward ?: 0)
                }
            }
            BrandItemType.Toolbox(presenter.sortType, reward ?: 0).run { add(this) }

            // A null or empty ad list yields Empty instead of ad rows and Footer.
            if (ad.isNullOrEmpty()) {
                BrandItemType.Empty.run { add(this) }
            } else {
                val adList = buildItemList(ad, VellezoSdk.config.layoutMode, banner)
                addAll(adList.orEmpty())
                BrandItemType.Footer.run { add(this) }
            }
        }
        listAdapter.submitList(items)

        if (banner || banners.isEmpty()) {
            bannerPager?.visibility = View.GONE
        } else {
            // On other tabs the list is already submitted; returning skips only the banner
            // handling, leaving pager visibility as it was.
            if (presenter.tabSlug != "all") {
                return
            }
            if (bannerPager != null && bannerPager!!.visibility == View.GONE) {
                bannerPager?.visibility = View.VISIBLE
            }

            bannerAdapter.submitList(
                banners
            ).also {
                if (firstBannerPending) {
                    firstBannerPending = false
                    // Jumps without animation to the position from getVirtualItemCount, once per
                    // fragment instance.
                    bannerPager?.setCurrentItem(bannerAdapter.getVirtualItemCount(), false)
                }
            }
        }
    }

    private fun openUrl(url: String?, title: String?, from: String? = null) {
        // Records the current tab and tag slugs on the session before leaving the screen.
        VellezoSdk.session.setTags(presenter.tabSlug, presenter.tagSlug)
        // Uses the SDK's deep-link intent when DeepLinkRouter returns one, otherwise a generic
        // ACTION_VIEW for the same URI.
        val intent = DeepLinkRouter.createIntent(requireContext(), Uri.parse(url))
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.putExtra("title", title)
        intent.putExtra("from", from)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            OfwLog.e("Failed to open detail page")
            e.printStackTrace()
        }
    }

    /**
     * Returns null when item is null, which showList turns into an empty list with orEmpty.
     */
    private fun buildItemList(item: List<Ad>?, listType: LayoutMode, isBrandList: Boolean) = when (listType) {
        LayoutMode.List -> item?.map {
            if (isBrandList) {
                BrandItemType.BrandList(it)
            } else {
                BrandItemType.ListType(it)
            }
        }
        else -> item?.map {
            BrandItemType.FeedType(it)
        }
    }

    private fun trackBannerClick(bannerId: Int, bannerPriority: Float, bannerPosition: Int) {
        val param = mapOf(
            "banner_id" to bannerId,
            "banner_priority" to bannerPriority,
            "banner_position" to bannerPosition,
        )
        // Sends the banner id, priority and the position passed by BannerAdapter as a
        // "banner_click" event under "ad_list".
        trackingRepository.track("ad_list", "banner_click", param)
    }

    private companion object {
        /**
         * Duration in milliseconds that PagerScroller uses for each automatic banner transition.
         */
        private const val AUTO_SCROLL_DURATION = 500L
        private const val VELOCITY = 10f
    }

    private class SmoothScroller(val speed: Float, context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel as speed over screen density: at 480 dpi, 10 / 480 is
            // about 0.021 ms per pixel, so 2000 pixels take about 42 ms.
            return speed / displayMetrics.densityDpi
        }
    }
}
