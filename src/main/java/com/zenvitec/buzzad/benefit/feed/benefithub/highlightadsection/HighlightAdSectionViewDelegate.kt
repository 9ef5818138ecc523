/*
 * Rebuilds the highlight area from a list of sections, appending views to one LinearLayout in
 * section order. Each carousel or mini carousel becomes a title TextView followed by a horizontal
 * RecyclerView driven by HighlightAdSectionListAdapter. Grids become a GridSectionView that
 * receives the view model, and unknown sections add nothing. The lists start in the middle of the
 * adapter's huge item range so the user can scroll either way.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.list.HorizontalListItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzresource.dpToPx

class HighlightAdSectionViewDelegate(
    private val themedContext: Context,
    private val highlightAdSectionLayout: LinearLayout,
    private val viewModel: BenefitHubFragmentViewModel,
) {

    fun createHighlightAdSectionViews(sections: List<HighlightAdSection>) {
        // Clearing first makes each call replace the previous sections instead of stacking new
        // views below them.
        highlightAdSectionLayout.removeAllViews()
        sections.forEach {
            when (it) {
                is HighlightAdSection.Carousel -> renderCarousel(it)
                is HighlightAdSection.Grid -> renderGrid(it)
                is HighlightAdSection.MiniCarousel -> renderMiniCarousel(it)
                HighlightAdSection.Unknown -> Unit
            }
        }
    }

    private fun renderMiniCarousel(miniCarousel: HighlightAdSection.MiniCarousel) {
        // An empty section adds neither its title nor its list.
        if (miniCarousel.list.isEmpty()) {
            return
        }
        val titleView = createTitleView(themedContext, miniCarousel.title)
        highlightAdSectionLayout.addView(titleView)

        val miniCarouselList =
            createMiniCarouselList(themedContext, miniCarousel.ctaLabelBackgroundColor)
        highlightAdSectionLayout.addView(miniCarouselList)
        // The cast holds because createMiniCarouselList always installs this adapter type.
        val adapter = miniCarouselList.adapter as HighlightAdSectionListAdapter
        adapter.submitList(miniCarousel.list)
        // Starting at Integer.MAX_VALUE / 2 = 1073741823 leaves room to scroll both ways; with 3
        // items that position maps to item 0, with 2 items to item 1.
        miniCarouselList.scrollToPosition(Integer.MAX_VALUE / 2)
    }

    private fun renderCarousel(carousel: HighlightAdSection.Carousel) {
        if (carousel.list.isEmpty()) {
            return
        }
        val titleView = createTitleView(themedContext, carousel.title)
        highlightAdSectionLayout.addView(titleView)

        val carouselList = createCarouselList(themedContext)
        highlightAdSectionLayout.addView(carouselList)
        val adapter = carouselList.adapter as HighlightAdSectionListAdapter
        adapter.submitList(carousel.list)
        carouselList.scrollToPosition(Integer.MAX_VALUE / 2)
    }

    private fun renderGrid(grid: HighlightAdSection.Grid) {
        if (grid.list.isEmpty()) {
            return
        }
        val gridSectionView = GridSectionView(themedContext)
        // The grid gets the view model here, and it is the only section type that uses it.
        gridSectionView.inject(viewModel, grid)
        highlightAdSectionLayout.addView(gridSectionView)
    }

    private fun createTitleView(context: Context, title: String): TextView {
        // The headline style is applied as the default style resource; the colour set below takes
        // precedence over any colour it defines.
        return TextView(context, null, 0, R.style.zenvitec_text_size_headline_3).also {
            it.text = title
            it.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.zenvitec_benefit_hub_text_title,
                ),
            )
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val horizontalSpacing = it.resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_side)
            it.setPadding(
                horizontalSpacing,
                20.dpToPx(context),
                horizontalSpacing,
                16.dpToPx(context),
            )
        }
    }

    private fun createMiniCarouselList(context: Context, ctaViewBackgroundColor: Int?): RecyclerView {
        return RecyclerView(context).also {
            // With no item animator, diff updates apply without change animations.
            it.itemAnimator = null
            it.setHasFixedSize(true)
            // With clipToPadding off, items scroll into the side padding instead of being cut at
            // its edge.
            it.clipToPadding = false
            val horizontalSpacing = it.resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_l)
            it.setPadding(horizontalSpacing, 0, horizontalSpacing, 0)
            it.addItemDecoration(
                HorizontalListItemDecoration(
                    8,
                ),
            )

            // The section's CTA colour reaches every holder, since mini carousels use the
            // icon-less ad view adapter.
            it.adapter = HighlightAdSectionListAdapter(HighlightAdSection.ViewType.MINI_CAROUSEL, ctaViewBackgroundColor)

            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Leaves 20dp between this list and whatever view follows it.
                setMargins(0, 0, 0, 20.dpToPx(context))
            }
            // Turned off so this list does not dispatch nested scroll events to an enclosing
            // scrolling parent.
            it.isNestedScrollingEnabled = false
        }
    }

    private fun createCarouselList(context: Context): RecyclerView {
        return RecyclerView(context).also {
            it.itemAnimator = null
            it.setHasFixedSize(true)
            it.clipToPadding = false
            val horizontalSpacing = it.resources.getDimensionPixelSize(R.dimen.zenvitec_spacing_l)
            it.setPadding(horizontalSpacing, 0, horizontalSpacing, 0)
            it.addItemDecoration(
                HorizontalListItemDecoration(
                    16,
                ),
            )
            // The snap helper can only attach while no fling listener is set
            it.onFlingListener = null
            // Snapping settles each fling with the nearest item centred.
            LinearSnapHelper().attachToRecyclerView(it)
            // No CTA colour is needed because carousel holders use the adapter that never receives
            // one.
            it.adapter =
                HighlightAdSectionListAdapter(HighlightAdSection.ViewType.CAROUSEL, null)

            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(0, 0, 0, 20.dpToPx(context))
            }
            it.isNestedScrollingEnabled = false
        }
    }
}
