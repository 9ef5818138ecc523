package com.nbt.oss.barista.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tags that scrolls sideways; one tag is selected at a time, and the listeners hear of
 * each selection, reselection and unselection made by a tap.
 */
class ANTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    interface OnANTagSelectedListener {
        fun onTagSelected(ti: ANTagItem)
        fun onTagReselected(ti: ANTagItem)
        fun onTagUnselected(ti: ANTagItem)
    }

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val items = mutableListOf<ANTagItem>()
    private val listeners = mutableListOf<OnANTagSelectedListener>()
    private var selectedItem: ANTagItem? = null

    /** The button that expands the tag list, when the page has one. */
    var toggleButton: CompoundButton? = null

    /** The view that holds this list and its controls. */
    var wrapper: View? = null
        private set

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setWrapper(view: View?) {
        wrapper = view
    }

    fun addOnTagSelectedListener(listener: OnANTagSelectedListener) {
        listeners.add(listener)
    }

    fun removeAllTabBarItems() {
        items.clear()
        row.removeAllViews()
        selectedItem = null
    }

    /** Marks the item selected without telling the listeners; it may be added afterwards. */
    fun setSelectedItem(item: ANTagItem) {
        selectedItem = item
        refreshSelection()
    }

    fun addTabBarItem(item: ANTagItem) {
        items.add(item)
        row.addView(createItemView(item))
        refreshSelection()
    }

    /** Selects the item at the position without telling the listeners and scrolls it into view. */
    fun setSelectedIdPos(position: Int) {
        val item = items.getOrNull(position) ?: return
        selectedItem = item
        refreshSelection()
        val child = row.getChildAt(position)
        post { smoothScrollTo(child.left, 0) }
    }

    private fun select(item: ANTagItem) {
        val old = selectedItem
        if (old == item) {
            listeners.toList().forEach { it.onTagReselected(item) }
            return
        }
        selectedItem = item
        refreshSelection()
        if (old != null) listeners.toList().forEach { it.onTagUnselected(old) }
        listeners.toList().forEach { it.onTagSelected(item) }
    }

    private fun refreshSelection() {
        for (i in 0 until row.childCount) {
            row.getChildAt(i).isSelected = items.getOrNull(i) == selectedItem
        }
    }

    private fun createItemView(item: ANTagItem): TextView {
        val pad = dp(10)
        return TextView(context).apply {
            text = item.text
            gravity = Gravity.CENTER
            setPadding(pad, dp(6), pad, dp(6))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(Color.parseColor("#222222"), Color.parseColor("#999999"))
                )
            )
            setOnClickListener { select(item) }
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
