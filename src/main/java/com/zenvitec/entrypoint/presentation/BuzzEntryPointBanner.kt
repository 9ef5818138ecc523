/*
 * Shows entry point banners in a ViewPager that seems endless, with an "n / total" badge and a
 * three-second auto-advance. show builds an EntryPointController from the group and hands it, with
 * the shared EntryPointSession, to the adapter. It then fills the adapter and jumps to a page far
 * from both ends. The page listener maps raw page numbers back onto real items by modulo, updates
 * the badge and records a view for each selected item. Scroll states stop and restart the
 * auto-roll, which runs as a coroutine on the main dispatcher, starts on attach and stops on
 * detach.
 */
package com.zenvitec.entrypoint.presentation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zenvitec.buzzresource.R
import com.zenvitec.entrypoint.BuzzEntryPointType
import com.zenvitec.entrypoint.domain.model.EntryPointGroup
import com.zenvitec.lib.BuzzLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An auto-rolling banner that displays multiple EntryPoint banners.
 */
class BuzzEntryPointBanner
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private lateinit var viewPager: ViewPager
        private lateinit var bannerAdapter: InfiniteBannerAdapter
        private lateinit var pageIndicator: TextView
        private var autoRollJob: Job? = null
        private var entryPointController: EntryPointController? = null
        // Set to true only after a successful show and never reset, so later calls with a new
        // group are ignored.
        private var shown: Boolean = false
        // The same session is given to the adapter in setupEntryPointController, so views tracked
        // here and by the adapter share one session.
        private val entryPointSession: EntryPointSession = EntryPointSession(BuzzEntryPointType.BANNER)
        // The main dispatcher lets the auto-roll coroutine touch the ViewPager directly;
        // SupervisorJob keeps a failed child from cancelling the scope for later jobs.
        private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        companion object {
            private const val TAG = "BuzzEntryPointBanner"
            private const val AUTO_ROLL_DELAY = 3000L // 3 seconds
            private const val ASPECT_RATIO = "351:112"
            private const val INFINITE_SCROLL_MULTIPLIER = 100
        }

        // The ViewPager must be added first, because the indicator's constraints read viewPager.id
        // and would hit an uninitialized lateinit otherwise.
        init {
            addViewPager()
            addPageIndicator()
        }

        private fun addViewPager() {
            viewPager =
                ViewPager(context).apply {
                    id = generateViewId()
                    // Zero size with all four edges pinned lets ConstraintLayout size the pager by
                    // ratio; "H," derives height from width, so a 351 px wide banner is 112 px
                    // tall.
                    layoutParams =
                        LayoutParams(0, 0).apply {
                            width = 0
                            height = 0
                            startToStart = LayoutParams.PARENT_ID
                            endToEnd = LayoutParams.PARENT_ID
                            topToTop = LayoutParams.PARENT_ID
                            bottomToBottom = LayoutParams.PARENT_ID
                            dimensionRatio = "H,$ASPECT_RATIO"
                        }
                }

            // Create adapter
            bannerAdapter = InfiniteBannerAdapter(context)
            viewPager.adapter = bannerAdapter

            addView(viewPager)

            // Add page change listener for page indicator and pause/resume functionality
            addPageChangeListener()
        }

        private fun addPageIndicator() {
            pageIndicator =
                TextView(context).apply {
                    id = generateViewId()

                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Anchors the badge to the pager's top-end corner, inset by the same
                            // margin from top and end.
                            val margin = resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_m)
                            topToTop = viewPager.id
                            endToEnd = viewPager.id
                            setMargins(0, margin, margin, 0)
                        }

                    val horizontalPadding = dpToPx(5)
                    val verticalPadding = dpToPx(3)
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                    setBackgroundResource(com.zenvitec.buzzad.benefit.R.drawable.buzz_entry_point_banner_indicator_background)
                    setTextColor(ContextCompat.getColor(context, R.color.zenvitec_color_base_white))
                    // Stays hidden until updatePageIndicator finds more than one item.
                    visibility = GONE
                }

            // Pixel size of 14 × density equals 14dp, so unlike sp the text ignores the user's
            // font scale.
            pageIndicator.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                14 * context.resources.displayMetrics.density,
            )
            addView(pageIndicator)
        }

        /**
         * Resets ViewPager position to the center of infinite scroll.
         */
        private fun resetToMiddlePosition() {
            // Starts far from index 0 so the user can swipe backwards; e.g. 3 items give raw page
            // 300, which maps to item 0 (300 % 3) with 300 pages of room behind it.
            val middlePosition = bannerAdapter.getRealCount() * INFINITE_SCROLL_MULTIPLIER
            viewPager.setCurrentItem(middlePosition, false)
        }

        private fun updateEntryPoints() {
            // A null group means nothing is loaded, so no tracking or auto-roll starts.
            val currentItems = entryPointController?.canShowEntryPointGroup

            if (currentItems != null) {
                bannerAdapter.setItems(currentItems)
                // Must follow setItems so getRealCount already reflects the new list when the
                // middle page is computed.
                resetToMiddlePosition()
                updatePageIndicator(viewPager.currentItem)

                // Records the first visible item, mapped from the raw page index to a position in
                // the list.
                val currentPosition = viewPager.currentItem % bannerAdapter.getRealCount()
                // Guards against the adapter count and the controller's list having different
                // sizes.
                if (currentPosition < currentItems.size) {
                    entryPointSession.trackExternalEntryView(currentItems[currentPosition])
                }

                startAutoRoll()
            }
        }

        private fun addPageChangeListener() {
            viewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        // Not used
                    }

                    // Raw positions map onto items by modulo; e.g. page 301 with 3 items is item
                    // 1, shown as "2 / 3".
                    override fun onPageSelected(position: Int) {
                        updatePageIndicator(position)

                        BuzzLog.d(TAG, "Page selected: $position")
                        val actualPosition = position % bannerAdapter.getRealCount()
                        val currentItems = entryPointController?.canShowEntryPointGroup
                        if (currentItems != null && actualPosition < currentItems.size) {
                            entryPointSession.trackExternalEntryView(currentItems[actualPosition])
                        }
                    }

                    // A drag or settle cancels the pending advance and idle starts a fresh
                    // three-second wait; each automatic smooth scroll also passes through settling
                    // and idle, so the loop is restarted after every page.
                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            ViewPager.SCROLL_STATE_IDLE -> {
                                startAutoRoll()
                            }
                            ViewPager.SCROLL_STATE_DRAGGING,
                            ViewPager.SCROLL_STATE_SETTLING,
                            -> {
                                stopAutoRoll()
                            }
                        }
                    }
                },
            )
        }

        private fun updatePageIndicator(position: Int) {
            val realCount = bannerAdapter.getRealCount()

            // Zero or one item needs no counter, so the badge is hidden rather than showing "1 /
            // 1".
            if (realCount <= 1) {
                pageIndicator.visibility = GONE
                return
            }

            val actualPosition = position % realCount
            // Converts to one-based paging; raw page 302 with 3 items shows "3 / 3".
            val currentPage = actualPosition + 1
            pageIndicator.text = "$currentPage / $realCount"
            pageIndicator.visibility = VISIBLE
        }

        /**
         * Checks if auto-roll should be started based on the number of banner items.
         * Auto-roll is only meaningful when there are multiple banners to rotate through.
         *
         * @return true if auto-roll should be started, false otherwise
         */
        private fun canAutoRoll(): Boolean {
            if (bannerAdapter.getRealCount() <= 1) {
                BuzzLog.d(TAG, "No need to auto-roll: banner count is ${bannerAdapter.getRealCount()}")
                return false
            }

            return true
        }

        private fun startAutoRoll() {
            // Stopping first keeps a single job alive even though attach, idle and
            // updateEntryPoints all call this.
            stopAutoRoll()

            // With fewer than two items the previous job stays cancelled and no new one starts.
            if (!canAutoRoll()) return

            autoRollJob =
                scope.launch {
                    autoRoll()
                }

            BuzzLog.d(TAG, "Auto-roll started with ${bannerAdapter.getRealCount()} banners")
        }

        private fun stopAutoRoll() {
            autoRollJob?.cancel()
            autoRollJob = null

            BuzzLog.d(TAG, "Auto-roll stopped")
        }

        private suspend fun autoRoll() {
            // The first page stays on screen for a full delay before the first advance.
            delay(AUTO_ROLL_DELAY)
            while (true) {
                // The raw index only grows; the listener's modulo turns it back into item
                // positions.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                delay(AUTO_ROLL_DELAY)
            }
        }

        private fun setupEntryPointController(entryPointGroup: EntryPointGroup) {
            entryPointController =
                EntryPointController(
                    entryPointGroup = entryPointGroup,
                )

            // Controller and session must reach the adapter before updateEntryPoints calls
            // setItems.
            bannerAdapter.setEntryPointController(entryPointController)

            bannerAdapter.setEntryPointSession(entryPointSession)
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Resumes rolling when the view returns to a window; canAutoRoll skips it while there
            // are fewer than two items.
            startAutoRoll()
        }

        override fun onDetachedFromWindow() {
            // Cancels the job before detaching so the coroutine stops driving a view that is off
            // screen.
            stopAutoRoll()
            super.onDetachedFromWindow()
        }

        /**
         * Shows the banner with the specified EntryPoint group.
         *
         * The banner is shown only once; later calls are ignored.
         *
         * @param newEntryPointGroup The new EntryPoint group to display
         */
        internal fun show(newEntryPointGroup: EntryPointGroup) {
            // Runs on every call, including ignored repeats, since it comes before the shown
            // check.
            entryPointSession.manageSession(context)

            if (shown) {
                BuzzLog.d(TAG, "Banner is already shown")
                return
            }

            // An empty or unshowable group leaves shown false, so a later call may still succeed.
            if (!isShowable(newEntryPointGroup)) return

            setupEntryPointController(newEntryPointGroup)

            updateEntryPoints()

            shown = true
        }

        // Truncates toward zero; e.g. 5dp at density 2.625 gives 13 px.
        private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

        private fun isShowable(entryPointGroup: EntryPointGroup): Boolean {
            if (entryPointGroup.entryPoints.isEmpty()) {
                BuzzLog.d(TAG, "EntryPointGroup is empty")
                return false
            }

            if (!entryPointGroup.canShow()) {
                BuzzLog.d(TAG, "Unable to show: BuzzEntryPointBanner canShow is false")
                return false
            }

            return true
        }
    }
