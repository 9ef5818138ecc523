/*
 * Shows a list of popup entries in a bottom sheet as a pager that advances by itself. The entries
 * are written into the fragment arguments by newInstance, read back lazily, handed to
 * PopupAdapter, and the pager opens at the adapter's start position. An RxJava interval moves the
 * pager forward while the fragment is resumed. The page-change callback pauses that timer during a
 * drag, restarts it once the pager settles, and updates the position indicator. Tapping an item
 * opens its landing URL and records a click event.
 */
package offerwall.popup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.repo.TrackingRepository
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.OfwPrefs
import contract.BannerSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import offerwall.ui.BundleUtils
import offerwall.ui.DimensionUtils
import offerwall.ui.OfwLog
import offerwall.ui.PagerScroller
import offerwall.ui.RoundedOutlineProvider

class PopupDialogFragment : BottomSheetDialogFragment() {

    private lateinit var pager: ViewPager2
    private lateinit var indicator: AppCompatTextView

    private val trackingRepository: TrackingRepository by lazy { VellezoSdk.trackingRepository }

    /**
     * The click opens the item's landing URL first and then tracks the click with the adapter
     * position it was given.
     */
    private val adapter = PopupAdapter(
        onItemClick = { data, position ->
            openUrl(data.landingUrl)
            trackPopupClick(data.id, data.priority, position)
        }
    )

    /**
     * This is null when the fragment has no arguments, and that null is passed straight to
     * submitList.
     */
    private val popups by lazy {
        arguments?.let {
            BundleUtils.getParcelableArrayListCompat<PopupEntity>(it, KEY_POPUPS, PopupEntity::class.java)
        }
    }

    /**
     * The first tick comes after SCROLL_INTERVAL seconds and then one comes every SCROLL_INTERVAL
     * seconds. Ticks are delivered on the main thread because the subscriber touches the pager.
     */
    private val intervalObservable: Observable<Long> by lazy {
        Observable.interval(SCROLL_INTERVAL, SCROLL_INTERVAL, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This holds at most the one auto-scroll subscription, so its size doubles as an "auto-scroll
     * running" flag.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val dialog = this
            // Show the bottom sheet at its full height and without the default background
            dialog.setOnShowListener {
                val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                    // Setting the peek height to the sheet's measured height makes the collapsed
                    // state show the whole sheet.
                    behavior.peekHeight = bottomSheet.height
                    bottomSheet.background = null
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.vellezo_ofw_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager = view.findViewById<ViewPager2>(R.id.pager)!!
        indicator = view.findViewById<AppCompatTextView>(R.id.indicator)!!

        // for clip rounded corners
        pager.clipToOutline = true
        pager.outlineProvider = RoundedOutlineProvider(DimensionUtils.dpToPx(view.context, 8))

        // The callback is registered before the first setCurrentItem, so the indicator is filled
        // in for the starting page.
        pager.registerOnPageChangeCallback(pageChangeListener)
        pager.adapter = this@PopupDialogFragment.adapter
        // This keeps one neighbouring page laid out on each side, so the next page is ready when
        // the auto-scroll moves to it.
        pager.offscreenPageLimit = 1

        adapter.submitList(popups)
        // The jump is made without animation so the pager opens directly at the start item.
        pager.setCurrentItem(adapter.getStartPosition(), false)

        view.findViewById<AppCompatTextView>(R.id.close)!!.setOnClickListener { dismiss() }
        view.findViewById<AppCompatTextView>(R.id.today_close)!!.setOnClickListener {
            // Only the current time is stored under POPUP_TODAY_SHOW_AT; how it is read is decided
            // elsewhere.
            OfwPrefs.putLong(OfwPrefs.PrefsAccessor.PrefsKey.POPUP_TODAY_SHOW_AT, System.currentTimeMillis())
            dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        stopAutoScroll()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The callback captures this fragment, so it is removed together with the view it was
        // registered on.
        pager.unregisterOnPageChangeCallback(this@PopupDialogFragment.pageChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // dispose, unlike clear, leaves the composite unusable, so it runs only when the fragment
        // is finished.
        disposables.dispose()
    }

    private fun startAutoScroll() {
        // Both onResume and the IDLE scroll state call this method, and this guard stops a second
        // timer from being stacked on top of the first.
        if (disposables.size() > 0) return

        intervalObservable
            .subscribe {
                // The pager wraps to the first item after the last one. For example, with
                // itemCount 5 and currentItem 4, the next item is 0.
                val next = if (pager.currentItem + 1 < adapter.itemCount) pager.currentItem + 1 else 0
                PagerScroller.smoothScrollTo(pager, next, 500)
            }.also { disposables.add(it) }
    }

    private fun stopAutoScroll() {
        // clear disposes the timer but keeps the composite reusable, so startAutoScroll can
        // subscribe again later.
        disposables.clear()
    }

    private fun openUrl(url: String) {
        val uri = Uri.parse(url)

        // The SDK's deep-link router is tried first. Only if it returns null does a plain
        // ACTION_VIEW intent for the URL take its place.
        val intent = DeepLinkRouter.createIntent(requireContext(), uri)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(url))

        intent.putExtra("from", BannerSource.POPUP.from)

        try {
            startActivity(intent)

            // The sheet is dismissed only after the activity starts. On ActivityNotFoundException
            // the error is logged and the popup stays open.
            dismiss()
        } catch (e: ActivityNotFoundException) {
            OfwLog.e("Failed to open detail page")
            e.printStackTrace()
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
                ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // With zero entries or one entry, the indicator is hidden and no text is set.
            if (adapter.currentList.size <= 1) {
                indicator.visibility = View.GONE
                return
            }

            val realPosition = adapter.getRealPosition(position)
            // The adapter position is mapped to the entry's index and shown 1-based. For example,
            // real position 0 of 3 entries is formatted with 1 and 3.
            setIndicatorText(realPosition + 1, adapter.currentList.size)
        }
    }

    // Before the indicator has been laid out, the text is set once layout is done
    private fun setIndicatorText(position: Int, size: Int) {
        val text = getString(R.string.vellezo_ofw_popup_indicator, position, size)
        if (indicator.height <= 0) {
            indicator.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        indicator.text = text

                        // The listener removes itself after the first layout pass, so it sets the
                        // text only once.
                        indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        } else {
            indicator.text = text
        }
    }

    private fun trackPopupClick(id: Int, priority: Float, position: Int) {
        val properties = mapOf(
            "popup_id" to id,
            "popup_priority" to priority,
            "popup_position" to position
        )

        // The event is sent as "popup_click" under "ad_list" with the popup's id, priority and
        // position.
        trackingRepository.track("ad_list", "popup_click", properties)
    }

    companion object {
        private const val KEY_POPUPS = "popups"

        /**
         * This is the auto-scroll period, in seconds, as used by intervalObservable.
         */
        private const val SCROLL_INTERVAL = 3.toLong()

        fun newInstance(popups: List<PopupEntity>): PopupDialogFragment {
            return PopupDialogFragment().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                val popupsArrayList = ArrayList<PopupEntity>().apply { addAll(popups) }
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_POPUPS, popupsArrayList)
                }
            }
        }
    }
}
