/*
 * Shows a titled 2x2 grid of native ads that pages through its list four at a time and fetches
 * more ads through the view model when the list runs short. inject must run first: it stores the
 * view model and section, and the first bind builds the four cell views in the GridLayout.
 * bindAdItems maps currentPage to list indices and blanks or hides cells that have no ad. The
 * refresh button either turns the page locally or loads more ads on the IO dispatcher, replaces
 * gridSection with the longer list, and rebinds. Detaching drops both references, so binds do
 * nothing until inject runs again.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapterWithoutIconSmall
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedHighlightGridBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GridSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    internal var gridSection: HighlightAdSection.Grid? = null
    internal val binding: ZenvitecFeedHighlightGridBinding
    /**
     * Once setUpViews runs, this holds four adapters, one per cell in row-major order; while it is
     * empty the cells have not been built.
     */
    private val adViewAdapters = arrayListOf<DefaultBenefitHubAdViewAdapterWithoutIconSmall>()
    private var viewModel: BenefitHubFragmentViewModel? = null

    /**
     * Zero-based page; page p shows list indices 4p to 4p+3, so page 1 shows 4 to 7.
     */
    private var currentPage: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = ZenvitecFeedHighlightGridBinding.inflate(inflater, this, true)
        orientation = VERTICAL
        // An empty listener makes the guard consume taps while it is shown during a refresh.
        binding.clickGuard.setOnClickListener {}
    }

    internal fun bindAdItems() {
        val currentGridSection = gridSection ?: return

        // setUpViews also needs viewModel, which inject sets before calling here.
        if (adViewAdapters.size == 0) setUpViews()

        val totalAdsCount: Int = currentGridSection.list.size
        // With 3 ads, cell 3 becomes GONE. With 6 ads, page 1 leaves cells 2 and 3 empty but
        // INVISIBLE, so the grid keeps its height.
        val shouldUpdateOnlyTwo = totalAdsCount <= 4

        for (i in 0..<4) {
            val adItemIndex: Int = currentPage * 4 + i
            val adItem = currentGridSection.list.getOrNull(adItemIndex)
            val adViewAdapter = adViewAdapters[i % 4]
            if (adItem == null) {
                // With four or fewer ads, empty slots in the bottom row are hidden.
                if (shouldUpdateOnlyTwo && i >= 2) {
                    adViewAdapter.binding.root.visibility = View.GONE
                } else {
                    adViewAdapter.binding.root.visibility = View.INVISIBLE
                }
            } else {
                // Each list item must be a NativeAdHolder, or this cast throws.
                adViewAdapter.onBindView((adItem as FeedListItem.NativeAdHolder).nativeAd)
                adViewAdapter.binding.root.visibility = View.VISIBLE
            }

        }
    }

    fun inject(benefitHubFragmentViewModel: BenefitHubFragmentViewModel, gridSection: HighlightAdSection.Grid) {
        this.viewModel = benefitHubFragmentViewModel
        this.gridSection = gridSection
        bindAdItems()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the references when detached to prevent memory leaks.
        viewModel = null
        gridSection = null
    }

    private fun setUpViews() {
        if (adViewAdapters.size != 0) return
        val currentViewModel = viewModel ?: return
        val currentGridSection = gridSection ?: return

        // Setup always starts on the first page.
        currentPage = 0
        binding.titleTextView.text = currentGridSection.title
        binding.refreshButton.setOnClickListener {
            currentViewModel.viewModelScope.launch {
                // Reads gridSection when the button is clicked, because an earlier refresh may
                // have replaced it with a longer list.
                val originalGridSection = gridSection ?: return@launch
                binding.refreshImageView.visibility = View.INVISIBLE
                binding.refreshProgressBar.visibility = View.VISIBLE

                binding.clickGuard.visibility = View.VISIBLE
                val currentTotalAdsCount = originalGridSection.list.size

                // With more than four ads, pages cycle without a fetch. For example, 6 ads go from
                // page 0 to 1 and back to 0.
                if (currentTotalAdsCount > 4) {
                    nextPage(triggerRotation = true)
                    binding.refreshImageView.visibility = View.VISIBLE
                    binding.refreshProgressBar.visibility = View.GONE
                    binding.clickGuard.visibility = View.GONE
                    return@launch
                }

                withContext(Dispatchers.IO) {
                    val additionalHighlightAdSection =
                        currentViewModel.fetchHighlightAdSection(originalGridSection.feedConfig)

                    if (additionalHighlightAdSection.isEmpty()) {
                        BuzzLog.i("GridSectionView", "No more ads")
                    }
                    // New ads are appended to the held list, so earlier pages stay reachable.
                    val combinedList =
                        originalGridSection.list + additionalHighlightAdSection
                    gridSection = HighlightAdSection.Grid(
                        originalGridSection.title,
                        combinedList,
                        originalGridSection.feedConfig,
                        originalGridSection.ctaLabelBackgroundColor
                    )
                }

                // With exactly four ads, page 0 was full, so the view moves to page 1, where the
                // new ads are. If the fetch returned nothing, nextPage wraps back to 0 because 4
                // >= 4. With fewer ads, page 0 still has empty cells, and rebinding fills them.
                if (currentTotalAdsCount == 4) {
                    nextPage(triggerRotation = false)
                } else {
                    bindAdItems()
                }

                binding.refreshImageView.visibility = View.VISIBLE
                binding.refreshProgressBar.visibility = View.GONE
                binding.clickGuard.visibility = View.GONE
            }
        }

        // Each cell gets spaceSize only on its inner edges, so the gap between cells is twice
        // spaceSize and the outer edges stay flush.
        val spaceSize =context.resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_xs)

        for (i in 0..3) {
            val adViewAdapter = DefaultBenefitHubAdViewAdapterWithoutIconSmall()
            val adViewRoot = adViewAdapter.onCreateView(context, binding.gridLayout)
            adViewRoot.layoutParams = GridLayout.LayoutParams().apply {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Width 0 with weight 1 makes both columns share the width equally.
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                when (i) {
                    0 -> setMargins(0, 0, spaceSize, spaceSize) // For [0][0]
                    1 -> setMargins(spaceSize, 0, 0, spaceSize) // For [0][1]
                    2 -> setMargins(0, spaceSize, spaceSize, 0) // For [1][0]
                    else -> setMargins(spaceSize, spaceSize, 0, 0) // For [1][1]
                }
            }
            // Replaced sections copy ctaLabelBackgroundColor, so this color, set once, still
            // matches later pages.
            adViewAdapter.setCustomCtaViewBackgroundColor(currentGridSection.ctaLabelBackgroundColor)
            adViewAdapters.add(adViewAdapter)
            binding.gridLayout.addView(adViewRoot)
        }
    }

    /**
     * Spins the view one full turn over 500 ms and plays once.
     */
    private fun rotateView(view: View) {
        val rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)

        rotationAnimator.duration = 500

        rotationAnimator.repeatCount = 0

        rotationAnimator.start()
    }

    /**
     * Advances the page and wraps to 0 when the page's start index reaches the list size. For
     * example, 9 ads give pages 0, 1 and 2, then 0 again, since 12 >= 9.
     */
    private fun nextPage(triggerRotation: Boolean) {
        val currentGridSection = gridSection ?: return
        // Animate the refresh image
        if (triggerRotation) rotateView(binding.refreshImageView)

        // Update current page to the next page
        currentPage++

        // Check if the next page is within the bounds of the ad items
        if (currentPage * 4 >= currentGridSection.list.size) {
            currentPage = 0 // Loop back to the first page
        }

        // Bind the new ad items
        bindAdItems()
    }

    companion object
}
