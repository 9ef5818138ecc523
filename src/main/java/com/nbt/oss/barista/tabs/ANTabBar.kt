/*
 * Each ANTabBarItem gets a TextView label in an inner LinearLayout, so the items and the strip's
 * children share indexes. Selection is one reference compared by identity, and updateLabels
 * restyles every label from it. A click either reports a reselect, or it swaps the selection,
 * tells each listener unselected then selected, and moves the attached ViewPager to the item's
 * index. Nothing here follows the pager's own page changes.
 */
package com.nbt.oss.barista.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A horizontally scrolling row of text tabs. Clicking a tab selects it, tells the listeners and
 * moves the attached pager to it; setSelectedItem only marks a tab, without telling anyone.
 */
class ANTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    interface OnANTabSelectedListener {
        fun onTabSelected(tab: ANTabBarItem)

        fun onTabUnselected(tab: ANTabBarItem?)

        fun onTabReselected(tab: ANTabBarItem)
    }

    private val strip = LinearLayout(context)
    private val items = ArrayList<ANTabBarItem>()
    private val listeners = ArrayList<OnANTabSelectedListener>()
    /**
     * Compared with ===, so an equal but distinct item does not count as selected.
     */
    private var selectedItem: ANTabBarItem? = null
    private var viewPager: ViewPager? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun addTabBarItem(item: ANTabBarItem) {
        // 16dp in pixels, e.g. 32 px at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val label = TextView(context).apply {
            text = item.title
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
            setOnClickListener { onTabClicked(item) }
        }
        items.add(item)
        strip.addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Restyles all labels so that a new tab already matches the current selection.
        updateLabels()
    }

    fun getTabAt(position: Int): ANTabBarItem? = items.getOrNull(position)

    fun getIndexAt(item: ANTabBarItem): Int = items.indexOf(item)

    fun setSelectedItem(item: ANTabBarItem?) {
        selectedItem = item
        updateLabels()
    }

    fun addOnTabSelectedListener(listener: OnANTabSelectedListener) {
        listeners.add(listener)
    }

    fun setupWithViewPager(pager: ViewPager?) {
        viewPager = pager
    }

    /** Scrolls so that the tab at position sits in the middle of the bar, as far as it can. */
    fun scrollToCenter(position: Int) {
        // An out-of-range position returns without scrolling, since getChildAt gives null.
        val label = strip.getChildAt(position) ?: return
        // Example: a 200px label at left 500 in a 400px bar targets 500 + 100 - 200 = 400;
        // HorizontalScrollView clamps this to its scrollable range.
        smoothScrollTo(label.left + label.width / 2 - width / 2, 0)
    }

    private fun onTabClicked(item: ANTabBarItem) {
        val previous = selectedItem
        // Reselecting skips the selection change and the pager move.
        if (previous === item) {
            listeners.forEach { it.onTabReselected(item) }
            return
        }
        setSelectedItem(item)
        listeners.forEach {
            // The first click reports onTabUnselected(null) when no tab was selected.
            it.onTabUnselected(previous)
            it.onTabSelected(item)
        }
        viewPager?.currentItem = getIndexAt(item)
    }

    private fun updateLabels() {
        items.forEachIndexed { i, item ->
            val label = strip.getChildAt(i) as TextView
            val selected = item === selectedItem
            label.isSelected = selected
            label.setTextColor(if (selected) Color.BLACK else Color.GRAY)
            label.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
