/*
 * Shows a vertical list of ads, with a tag and sort header row and optional trailing rows, under
 * an auto-advancing banner pager; the externally assigned presenter drives it by calling showList,
 * which fills AdListAdapter and the banner adapter. Ad row clicks go through clickSubject,
 * throttled to one per second, to openDetail, which tries DeepLinkRouter before falling back to a
 * plain ACTION_VIEW intent. Two disposable containers have different lifetimes: subscriptions
 * holds the click and refresh streams, cleared in onPause and resubscribed in onResume, while
 * disposables holds the banner timer, is created in onAttach, cleared on drag and in onStop, and
 * disposed in onDestroy. Ad impressions are reported for the visible rows when scrolling settles,
 * when a list is shown, and when the page becomes visible to the user.
 */
package co.vellezo.offerwall.ui.base.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.repo.TrackingRepository

import com.google.android.material.appbar.AppBarLayout
import com.nbt.oss.barista.tabs.ANTagItem
import com.nbt.oss.barista.tabs.ANTagListView

import banner.BaseListPagerView
import banner.ListPagerState
import banner.BannerAdapter

import contract.BannerSource

import views.BackgroundView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import offerwall.ui.DimensionUtils
import offerwall.ui.RoundedOutlineProvider
import offerwall.ui.RewardTypeStore
import offerwall.ui.OfwLog
import offerwall.ui.PagerScroller

import vellezo.offerwall.OfwSdk
import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.LayoutMode
import vellezo.offerwall.DeepLinkRouter

/**
 * Smooth scroller whose time per pixel is speed divided by the screen's densityDpi, so a smaller
 * speed gives a faster scroll.
 */
private class SpeedControlledScroller(
    private val speed: Float,
    context: Context?
) : LinearSmoothScroller(context) {
  override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
    // Example: with speed 10 and densityDpi 440, each pixel gets about 0.0227 ms, so 1000 pixels
    // are budgeted about 23 ms; the stock LinearSmoothScroller uses 25 in place of 10 and is
    // therefore slower.
    return speed / displayMetrics.densityDpi
  }
}

/** Linear scroller that scrolls faster than the default one. */
class LinearScrollLayoutManager(context: Context?) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

  override fun smoothScrollToPosition(
      recyclerView: RecyclerView?,
      state: RecyclerView.State?,
      position: Int
  ) {
    // The state argument is not used; a null recyclerView passes a null context into the scroller.
    val scroller: RecyclerView.SmoothScroller = SpeedControlledScroller(10f, recyclerView?.context)
    scroller.targetPosition = position
    startSmoothScroll(scroller)
  }
}

open class DefaultOfwListFragment : BaseListPagerView() {
  /**
   * Assigned from outside the fragment; lifecycle callbacks and startBannerAutoScroll check
   * ::presenter.isInitialized first, but showList, openDetail and the listeners read it directly
   * and need it set.
   */
  override lateinit var presenter: ListPagerState
  /**
   * Created in onCreateView and attached to adListView there; setAdapter changes only this field,
   * not what adListView displays.
   */
  private var adapter: AdListAdapter? = null
  protected lateinit var adListView: RecyclerView
  protected lateinit var mainView: ViewGroup
  private var backgroundView: BackgroundView? = null // 리스트가 비어있을때 대체 화면
  private var bannerPager: ViewPager2? = null // 배너
  /**
   * Set by scrollToTop and consumed by scrollListener once the list comes to rest, so the app bar
   * expands only after the scroll finishes.
   */
  private var isScrollToTopPending = false // 맨 위로 스크롤한 뒤 앱바를 펼칠지 여부
  private lateinit var appBarLayout: AppBarLayout

  /**
   * Every bound ad row pushes its Ad here on click; a PublishSubject does not buffer, so clicks
   * made while nothing is subscribed (after onPause) are lost.
   */
  private val clickSubject = PublishSubject.create<Ad>()
  private val refreshSubject = PublishSubject.create<Long>()
  /**
   * Cleared rather than disposed in onPause, so the same container can take new subscriptions in
   * the next onResume.
   */
  private val subscriptions = CompositeDisposable()

  /**
   * Null before onAttach and after onDestroy, so every ?. call on it does nothing outside that
   * window.
   */
  private var disposables: CompositeDisposable? = null
  /**
   * Makes the jump to the starting banner position in showList happen only for the first non-empty
   * banner list.
   */
  private var bannerFirstLoad = true
  // 연속 배너를 위한 어탭터
  private val bannerAdapter by lazy {
    // A banner tap opens its landingUrl tagged with the BANNER source, then records the click with
    // the banner's id, priority and adapter position.
    BannerAdapter { banner: BannerEntity, position: Int ->
      openDetail(banner.landingUrl, null, BannerSource.BANNER.from)
      trackBannerClick(banner.id, banner.priority, position)
    }
  }

  // 연속 배너를 위한 타이머
  private val timer by lazy {
    // First tick after 3 seconds and then every 3 seconds, delivered on the main thread; the
    // Observable is shared, but each subscribe starts its own timer.
    Observable.interval(3, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
  }

  // 배너 클릭 추적
  private val trackingRepository: TrackingRepository by lazy { VellezoSdk.trackingRepository }

  // 뷰페이저 변경 리스너
  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      super.onPageScrollStateChanged(state)
      when (state) {
        // Auto-advance resumes when the pager settles and stops while the user drags; SETTLING
        // changes nothing, so the timer never moves the pager under the user's finger.
        ViewPager2.SCROLL_STATE_IDLE -> startBannerAutoScroll()
        ViewPager2.SCROLL_STATE_DRAGGING -> stopBannerAutoScroll()
      }
    }
  }

  // 리스트 스크롤 리스너
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        // Posting delays impression tracking until the current layout pass is done, so the
        // visible-position lookups see the final rows.
        recyclerView.post { trackVisibleAds() }
        if (isScrollToTopPending) {
          isScrollToTopPending = false
          appBarLayout.setExpanded(true, true)
        }
      }
    }
  }

  // 연속 배너 시작
  private fun startBannerAutoScroll() {
    // Both guards are needed because onResume and the page callback can call this before the
    // presenter is assigned or on a layout without a banner.
    if (!::presenter.isInitialized) return
    bannerPager ?: return

    // Only the "all" tab auto-advances, and only when the container is empty, so repeated calls
    // from onResume and every idle page state never stack timers; with disposables null the size
    // counts as 0, but the add below does nothing.
    if (presenter.tabSlug == "all" && (disposables?.size() ?: 0) <= 0) {
      val disposable = timer.subscribe {
        getBannerPager()?.let { pager ->
          val current = pager.currentItem
          val count = bannerAdapter.itemCount
          // Wraps at the end: with count 5 and current 4, next is 0; otherwise it is current + 1.
          val next = if (current + 1 >= count) 0 else current + 1

          // 이미 해당 위치면 이동하지 않음
          if (current == next) {
            return@let
          }

          // Animated over 500 ms, which fits inside the 3-second tick.
          PagerScroller.smoothScrollTo(pager, next, 500L)
        }
      }

      disposables?.add(disposable)
    }
  }

  // 연속 배너 중지
  private fun stopBannerAutoScroll() {
    // clear disposes the running timer but keeps the container usable, so startBannerAutoScroll
    // can add a new timer later.
    disposables?.clear()
  }

  private fun subscribeRefresh(){
    // Only the first event in any one-second window is handled; a non-empty OfwSdk.userId calls
    // showOfferwall, an empty one calls resetSession.
    val subscription =
        refreshSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
              if (OfwSdk.userId.isNotEmpty()) {
                OfwSdk.showOfferwall()
              } else {
                OfwSdk.resetSession()
              }
            }
    subscriptions.add(subscription)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Created on attach because onDestroy disposes and nulls it, so a fragment that attaches again
    // gets a fresh container.
    disposables = CompositeDisposable()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.vellezo_fragment_ofw_list, container, false).also { view ->
      mainView = view as ViewGroup
      adListView = view.requireViewById(R.id.adListView)
      // The custom manager makes scrollToTop use the fast scroller regardless of distance.
      adListView.layoutManager = LinearScrollLayoutManager(requireContext())
      adListView.addOnScrollListener(scrollListener)
      adapter = AdListAdapter().also {
        adListView.adapter = it
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    appBarLayout = view.requireViewById(R.id.app_bar)

    // The banner view is optional in the layout; when it is missing, bannerPager stays null and
    // auto-advance is skipped.
    bannerPager = view.findViewById<ViewPager2>(R.id.banner)?.also {
      setupBanner(it)
    }
  }

  protected fun setupBanner(banner: ViewPager2) {
    // An 8 dp radius converted to pixels; clipToOutline with the rounded outline provider clips
    // the pages to rounded corners.
    val radius = DimensionUtils.dpToPx(requireContext(), 8)

    banner.apply {
      clipToOutline = true
      outlineProvider = RoundedOutlineProvider(radius)
      adapter = bannerAdapter
      registerOnPageChangeCallback(pageChangeListener)
    }
  }

  override fun onResume() {
    super.onResume()
    // The session is reset on every resume, before the presenter starts.
    VellezoSdk.session.reset()
    if (::presenter.isInitialized) {
      presenter.onStart()
    }
    // Both streams are subscribed again here because onPause cleared them; the banner timer
    // restarts because onStop or a drag may have stopped it.
    subscribeAdClicks()
    subscribeRefresh()
    startBannerAutoScroll()
  }

  open fun subscribeAdClicks() {
    val disposable =
        clickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { ad ->
              openDetail(ad.viewUrl, ad.titleBar)
            }
    subscriptions.add(disposable)
  }

  override fun onPause() {
    super.onPause()
    if (::presenter.isInitialized) {
      // The presenter is paused here; onResume calls its onStart again.
      presenter.unsubscribe()
    }
    subscriptions.clear()
  }

  override fun onDestroy() {
    super.onDestroy()
    if (::presenter.isInitialized) {
      presenter.dispose()
    }
    // A disposed CompositeDisposable rejects new entries, so the field is nulled and later ?.
    // calls are skipped.
    disposables?.dispose()
    disposables = null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removes the callbacks and the adapter the views hold into this fragment once its view is
    // gone.
    bannerPager?.unregisterOnPageChangeCallback(pageChangeListener)
    adListView.removeOnScrollListener(scrollListener)
    adListView.adapter = null
  }

  override fun onStop() {
    super.onStop()
    // The banner timer stops whenever the fragment is no longer visible; onResume starts it again.
    stopBannerAutoScroll()
  }

  protected fun scrollToTop() {
    // The flag must be set before scrolling starts so that the idle state at the end of the scroll
    // sees it.
    isScrollToTopPending = true
    adListView.smoothScrollToPosition(0)
  }

  /**
   * Empty hook that subclasses may override.
   */
  open fun onListReady() {
  }

  protected fun trackBannerClick(bannerId: Int, priority: Float ,position: Int) {
    // Recorded under category "ad_list" with event "banner_click"; the position is the pager
    // adapter position, not an index into the banner list.
    trackingRepository.track("ad_list", "banner_click", mapOf(
        "banner_id" to bannerId,
        "banner_priority" to priority,
        "banner_position" to position
    ))
  }

  fun getAdapter(): AdListAdapter? {
    return adapter
  }

  fun setAdapter(adapter: AdListAdapter?) {
    this.adapter = adapter
  }

  protected fun getClickSubject(): PublishSubject<Ad> {
    return clickSubject
  }

  protected fun getBannerPager(): ViewPager2? {
    return bannerPager
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Impressions are tracked only when the page is both marked visible and resumed.
    if (isVisibleToUser && isResumed()) {
      trackVisibleAds()
    }
  }

  override fun showList(
      data: List<Ad>?,
      secondaryData: List<Tag>?,
      banners: List<BannerEntity>,
      brandBanner: BrandBannerEntity?
  ) {
    // A null adapter makes this call and the item check below do nothing.
    adapter?.update(data, secondaryData)

    val items = adapter?.items
    // The empty-state view appears only for a non-null, empty ad list; a null list removes it.
    if (items != null && items.isEmpty()) {
      showBackgroundView()
    } else {
      removeBackgroundView()
    }

    if (userVisibleHint) {
      trackVisibleAds()
    }

    // 연속배너
    if (banners.isNotEmpty()) {
      // Banners are shown only on the "all" tab; on other tabs a non-empty banner list leaves the
      // pager's visibility unchanged.
      if (presenter.tabSlug == "all") {
        if (bannerPager?.visibility == View.GONE) {
          bannerPager?.visibility = View.VISIBLE
        }
        bannerAdapter.submitList(banners)

        if (bannerFirstLoad) {
          bannerFirstLoad = false
          // On the first banner list the pager jumps without animation to position
          // bannerAdapter.getVirtualItemCount().
          bannerPager?.setCurrentItem(bannerAdapter.getVirtualItemCount(), false)
        }
      }
    } else {
      // An empty banner list hides the pager on every tab.
      bannerPager?.visibility = View.GONE
    }
  }

  open fun removeBackgroundView() {
    backgroundView?.let {
      // The view is removed from its parent before the field is cleared, so at most one
      // empty-state view stays in the layout.
      val parent = it.parent as ViewGroup
      parent.removeView(it)
    }
    backgroundView = null
  }

  open fun showBackgroundView() {
    // Any earlier empty-state view is removed first, so repeated calls never stack views.
    removeBackgroundView()
    context?.let{
      // Built by reflection from VellezoSdk.errorViewClass, which needs a constructor taking one
      // Context and must be a BackgroundView, or this line throws; with no context nothing is
      // shown.
      backgroundView = VellezoSdk.errorViewClass.getDeclaredConstructor(Context::class.java).newInstance(it) as BackgroundView
      mainView.findViewById<ViewGroup>(R.id.backgroundView)?.addView(backgroundView)
    }
  }

  open fun openDetail(url: String?, title: String?, from: String? = null) {
    // The presenter's tab and tag slugs are stored on the session before navigation.
    context?.let { context ->
      VellezoSdk.session.setTags(presenter.tabSlug, presenter.tagSlug)

      // DeepLink 로 이동해야 하는 경우, 해당 URL 로 이동
      val uri = Uri.parse(url)
      // A null intent means the router has no deep-link target for this URI, so a generic view
      // intent is built instead.
      var intent = DeepLinkRouter.createIntent(context, uri)

      if (intent == null) {
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      }

      // Every detail intent gets "title" and "from" extras, which may be null.
      intent.putExtra("title", title)
      intent.putExtra("from", from)

      // When no activity can handle the intent, the error is logged and the screen stays where it
      // is.
      try {
        startActivity(intent)
      } catch (exception: ActivityNotFoundException) {
        OfwLog.error("Failed to open detail page")
        exception.printStackTrace()
      }
    }
  }

  // 화면에 보이는 광고의 노출을 기록
  open fun trackVisibleAds() {
    try {
      // With no laid-out children there are no visible positions, so nothing is tracked.
      if (adListView.childCount > 0) {
        val layoutManager = adListView.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // Positions include the header, and getAdAt returns null for them: with headerCount 1 and
        // visible positions 0 to 4, ads 0 to 3 are tracked. A NO_POSITION of -1 also maps to null.
        for (position in firstPosition..lastPosition) {
          adapter?.getAdAt(position)?.let { presenter.trackImpression(it) }
        }
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Row for one ad; currentAd and countdownSubscription let the call-to-action text re-render
   * every second while it contains a time placeholder.
   */
  open inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var currentAd: Ad? = null
    private var countdownSubscription: Disposable? = null

    private val titleView: TextView? = itemView.findViewById(R.id.lbl_title)
    private val subtitleView: TextView? = itemView.findViewById(R.id.lbl_subtitle)
    private val ctaButton: Button? = itemView.findViewById(R.id.btn_call_to_action)
    private val newBadge: ImageView? = itemView.findViewById(R.id.iv_mark_new)
    private val iconView: ImageView? = itemView.findViewById(R.id.image_icon)

    fun bind(ad: Ad?) {
      // Clearing first stops any countdown and blanks old text, so a recycled row never shows the
      // previous ad.
      clearViews()

      // A null ad leaves the row in its cleared state.
      ad?.let {
        this.currentAd = it
        itemView.setOnClickListener { _ -> clickSubject.onNext(it) }
        titleView?.apply {
          // Title and subtitle go through Html.fromHtml, so markup in them is rendered.
          text = Html.fromHtml(it.title)
          if (it.isNew) showNewBadge() else hideNewBadge()
        }
        it.subtitle?.let {
          subtitleView?.text = Html.fromHtml(it)
        }

        val rewardType = RewardTypeStore.findById(it.rewardTypeId)
        rewardType?.name

        ctaButton?.apply {
          text = it.callToAction
          // Disabled ads get the disabled background and text color; all others get the enabled
          // ones.
          if (!it.callToActionEnabled) {
            setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_disable)
            setTextColor(this@DefaultOfwListFragment.resources.getColor(R.color.colorVellezoButtonDisableText))
          } else {
            setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_enable)
            setTextColor(this@DefaultOfwListFragment.resources.getColor(R.color.colorVellezoButtonEnableText))
          }
          // Bold by default; the countdown case below switches to normal because the spans in
          // bindCallToAction set the weight per part.
          setTypeface(typeface, Typeface.BOLD)

          // 다음 참여 가능시간 또는 적립 대기시간이 표시되는 경우에만 타이머 동작
          if ((it.nextParticipateAt != 0L && it.callToAction!!.contains("{NEXT_PARTICIPATE_TIME}")) ||
              (it.delayCompleteAt != 0L && it.callToAction!!.contains("{DELAY_COMPLETE_TIME}"))) {
            // Reached only when a timestamp is non-zero and its placeholder is present, which
            // needs callToAction to be non-null; the first render is immediate, and the countdown
            // updates it afterwards.
            setTypeface(typeface, Typeface.NORMAL)
            bindCallToAction(it)
            startCountdown()
          }
        }
      }
    }

    /**
     * The button text is not reset here; bind always sets it again.
     */
    fun clearViews() {
      stopCountdown()
      titleView?.text = ""
      subtitleView?.text = ""
      iconView?.setImageResource(android.R.color.transparent)
      hideNewBadge()
    }

    fun startCountdown() {
      // Any earlier timer is disposed first, so a row never runs two countdowns.
      countdownSubscription?.let {
        if (!it.isDisposed) it.dispose()
      }

      // Ticks every second, the first after one second, re-rendering from the same Ad; it keeps
      // running at 00:00:00 until stopCountdown is called from clearViews or onViewRecycled.
      currentAd?.let { ad ->
        val subscription = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
              bindCallToAction(ad)
            }
        countdownSubscription = subscription
      }
    }

    fun stopCountdown() {
      countdownSubscription?.dispose()
      countdownSubscription = null
    }

    private fun hideNewBadge() {
      newBadge?.visibility = View.GONE
    }

    private fun showNewBadge() {
      newBadge?.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the call-to-action text from the ad's template on every call; the text is set only
     * when a placeholder was replaced.
     */
    private fun bindCallToAction(ad: Ad) {
      ctaButton?.apply {
        var callToActionText = ad.callToAction ?: ""
        var nextParticipateStr: String? = null

        if (VellezoSdk.config.layoutMode == LayoutMode.List) {
          // In List layout mode, line breaks become spaces.
          callToActionText = callToActionText.replace("\n", " ")
        }

        // 적립가능 시간일때 UI 설정
        if (ad.nextParticipateAt != 0L && callToActionText.contains("{NEXT_PARTICIPATE_TIME}")) {
          // 특수문자 replace
          var diff = (ad.nextParticipateAt - OfwSdk.currentServerTime()) / 1000
          // Times already past are clamped to zero; example: 3725 seconds left gives "01:02:05",
          // and hours are not wrapped, so 90000 seconds gives "25:00:00".
          diff = if (diff < 0) 0 else diff
          // 시간형식으로 변환
          // 텍스트뷰에 넣기위해 형식에 맞게 변화해줌, 03:05:34
          nextParticipateStr = java.lang.String.format("%02d:%02d:%02d", diff / 3600, (diff % 3600) / 60, diff % 60)
          callToActionText = callToActionText.replace("{NEXT_PARTICIPATE_TIME}", nextParticipateStr)
        }

        // 적립 대기 시간일때 UI 설정
        if (ad.delayCompleteAt != 0L && callToActionText.contains("{DELAY_COMPLETE_TIME}")) {
          // 특수문자 대체
          var diff = (ad.delayCompleteAt - OfwSdk.currentServerTime()) / 1000
          // Same clamp and format as above, counting down to delayCompleteAt.
          diff = if (diff < 0) 0 else diff
          // 시간형식으로 변환
          // 텍스트뷰에 넣기위해 형식에 맞게 변환해줌, 02:55:33
          nextParticipateStr = java.lang.String.format("%02d:%02d:%02d", diff / 3600, (diff % 3600) / 60, diff % 60)
          callToActionText = callToActionText.replace("{DELAY_COMPLETE_TIME}", nextParticipateStr)
        }

        // Non-null when either placeholder was replaced; when both were, it holds the delay time,
        // and the spans follow that string.
        if (nextParticipateStr != null) {
          // indexOf finds the first occurrence of the time; example: "Next 01:02:05" gives a
          // prefix span of 0 to 5 and a time span of 5 to 13.
          val callToActionStyled = SpannableString(callToActionText)
          val style = StyleSpan(Typeface.BOLD)
          val styleNormal = StyleSpan(Typeface.NORMAL)
          // The true flag gives the size in density-independent pixels.
          val proportionSpan: AbsoluteSizeSpan =
              AbsoluteSizeSpan(14, true)

          // 시간 앞부분은 14sp 볼드, 시간 부분은 12sp 일반체로 설정
          callToActionStyled.setSpan(
              proportionSpan,
              0,
              callToActionStyled.indexOf(nextParticipateStr),
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE
          )
          callToActionStyled.setSpan(
              style,
              0,
              callToActionStyled.indexOf(nextParticipateStr),
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE
          )

          callToActionStyled.setSpan(
              AbsoluteSizeSpan(12, true),
              callToActionStyled.indexOf(nextParticipateStr),
              callToActionStyled.indexOf(nextParticipateStr) + nextParticipateStr.length,
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE
          )
          callToActionStyled.setSpan(
              styleNormal,
              callToActionStyled.indexOf(nextParticipateStr),
              callToActionStyled.indexOf(nextParticipateStr) + nextParticipateStr.length,
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE
          )
          // The styled text replaces whatever text bind set before.
          setText(callToActionStyled)
        }
      }
    }
  }

  /**
   * Header row; each bind rebuilds the tag items from presenter.tags and marks the one whose slug
   * equals tagSlug as selected, then restores the expand toggle and the sort choice.
   */
  private inner class TagHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tagListView: ANTagListView? = view.findViewById(R.id.tagListView)
    private val sortSpinner: Spinner? = view.findViewById(R.id.btn_sort)

    fun bind() {
      // Returns early once the fragment has no view.
      this@DefaultOfwListFragment.view ?: return
      with(presenter) {
        val tagListView = tagListView
        tagListView?.removeAllTabBarItems()

        tags?.forEach {
          ANTagItem(it.name, it.slug).also { item ->
            if (tagSlug == it.slug) tagListView?.setSelectedItem(item)
            tagListView?.addTabBarItem(item)
          }
        }

        tagListView?.toggleButton?.isChecked = isTagListExpanded
        // The spinner position is sortType.value, which matches the spinner entries built from
        // SortType.values() in declaration order.
        sortSpinner?.setSelection(sortType.value)
      }
    }
  }

  /**
   * Choosing a tag stores its slug on the presenter and reloads the list; reselecting or
   * unselecting a tag does nothing.
   */
  private class TagSelectedListener(private val fragment: DefaultOfwListFragment) : ANTagListView.OnANTagSelectedListener {
    override fun onTagSelected(tab: ANTagItem) {
      fragment.presenter.tagSlug = tab.slug
      fragment.presenter.refreshList()
    }

    override fun onTagReselected(tab: ANTagItem) {

    }

    override fun onTagUnselected(tab: ANTagItem) {

    }
  }

  /**
   * Row layout is headerCount header rows, then the ads, then trailingCount trailing rows;
   * subclasses may change both counts.
   */
  open inner class AdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    open var items: List<Ad>? = null
    /** The tab's tags, shown in the header row. */
    open var secondaryItems: List<Tag>? = null
    protected val headerViewType = 0
    protected val footerViewType = 1
    private val adViewType = 2
    open val headerCount: Int get() = 1
    open val trailingCount: Int get() = 0
    private var headerView: View? = null

    /**
     * Example: with headerCount 1, position 3 returns items[2]; positions outside the ads return
     * null.
     */
    fun getAdAt(position: Int): Ad? {
      val index = position - headerCount
      return items?.getOrNull(index)
    }

    open fun update(data: List<Ad>?, secondaryData: List<Tag>?) {
      items = data
      secondaryItems = secondaryData
      // Rebinds every row, with no item animations.
      notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
      // Example: 10 ads give 1 + 10 + 0 = 11 rows; no ads but tags give the header alone; neither
      // gives 0 rows, and the list is empty.
      return if (items?.size ?: 0 > 0) {
        headerCount + (items?.size ?: 0) + trailingCount
      } else if (secondaryItems != null && secondaryItems!!.size > 0) {
        headerCount
      } else {
        0
      }
    }

    override fun getItemViewType(position: Int): Int {
      if (position < headerCount) {
        return headerViewType
      } else if (position >= itemCount - trailingCount) {
        return footerViewType
      }
      return adViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (holder is TagHeaderViewHolder) {
        val headerHolder = holder
        headerHolder.bind()
      }
      if (holder is AdViewHolder) {
        val adHolder = holder
        // Ad rows read items at position - 1, so position 1 shows items[0].
        adHolder.bind(items?.getOrNull(position - 1))
      }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
      super.onViewRecycled(holder)
      // Stops the countdown of rows that scroll away, so off-screen rows no longer tick.
      if (holder is AdViewHolder) holder.stopCountdown()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when (viewType) {
        headerViewType -> {
          // Listeners and the spinner adapter are attached once here; later binds only refresh the
          // selection state.
          val view: View = layoutInflater.inflate(R.layout.vellezo_ofw_listview_header, parent, false)
          val tagListView = view.findViewById<ANTagListView>(R.id.tagListView)
          val sortSpinner = view.findViewById<Spinner>(R.id.btn_sort)
          tagListView?.removeAllTabBarItems()
          val data = presenter.tags
          if (data != null) {
            for (tag in data) {
              val item = ANTagItem(tag.name, tag.slug)
              if (presenter.tagSlug == tag.slug) tagListView?.setSelectedItem(item)
              tagListView?.addTabBarItem(item)
            }
          }

          // A new listener is added for each header view created.
          tagListView?.addOnTagSelectedListener(TagSelectedListener(this@DefaultOfwListFragment))

          // Spinner entries are each SortType's parsedName in declaration order, so a spinner
          // index doubles as the sort value.
          val thisAdapter = ArrayAdapter(view.context, R.layout.vellezo_spinner, Ad.SortType.values().map { it.parsedName })
          thisAdapter.setDropDownViewResource(R.layout.adsion_spinner_dropdown_item)

          sortSpinner?.adapter = thisAdapter
          sortSpinner?.setSelection(presenter.sortType.value)
          sortSpinner?.onItemSelectedListener = SortSelectedListener(this@DefaultOfwListFragment)

          tagListView?.removeAllTabBarItems()
          presenter.tags?.forEach { tag ->
            val item = ANTagItem(tag.name, tag.slug)
            if (presenter.tagSlug == tag.slug) tagListView?.setSelectedItem(item)
            tagListView?.addTabBarItem(item)
          }

          sortSpinner?.setSelection(presenter.sortType.value)

          // Only the most recently created header view is kept.
          headerView = view
          TagHeaderViewHolder(headerView!!)
        }
        footerViewType -> {
          val footerView: View = LayoutInflater.from(parent.context).inflate(R.layout.offerwall_listview_footer, parent, false)

          FooterViewHolder(footerView)
        }
        else -> {
          val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.offerwall_list_item, parent, false)
          AdViewHolder(itemView)
        }
      }
    }
  }

  /**
   * Maps the chosen spinner index to a SortType with fromValue and reloads the list on each
   * selection.
   */
  private class SortSelectedListener(
    private val fragment:DefaultOfwListFragment
  ): AdapterView.OnItemSelectedListener{
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
      fragment.presenter.sortType = Ad.SortType.fromValue(p2)
      fragment.presenter.refreshList()
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
  }

  /**
   * Trailing row whose text is set once, when it is created, from
   * VellezoSdk.config.footerDescription.
   */
  private inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val descriptionView: TextView = itemView.requireViewById(R.id.tv_description)

    init {
      descriptionView.text = VellezoSdk.config.footerDescription
    }
  }

  companion object
}
