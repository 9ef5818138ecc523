/*
 * The row shows the sort menu and the rewards still on offer. The sort spinner is filled once,
 * when the holder is made, and its listener reports a sort to onSortSelected only when it differs
 * from the held sortType. bind moves the spinner to the item's sort. It then writes the reward
 * total using the highest-priority reward type from RewardTypeStore.
 */
package app.offerwall.viewholder

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType
import offerwall.ui.RewardTypeStore

/** The brand list's row above its ads: the rewards still on offer and the sort menu. */
class ToolboxViewHolder(view: View, private val onSortSelected: ((Ad.SortType) -> Unit)?) : RecyclerView.ViewHolder(view) {

    private val totalRewardView: TextView? = view.findViewById(R.id.totalRewardLabel)
    private val sortSpinner: Spinner? = view.findViewById(R.id.btn_sort)
    private var sortType: Ad.SortType? = null

    init {
        sortSpinner?.let {
            // Labels follow the order of values(). A choice maps its position through fromValue,
            // and bind selects by sortType.value, so those positions and values must agree.
            val adapter = ArrayAdapter(view.context, R.layout.vellezo_spinner, Ad.SortType.values().map { s -> s.parsedName })
            adapter.setDropDownViewResource(R.layout.adsion_spinner_dropdown_item)
            it.adapter = adapter
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    val selected = Ad.SortType.fromValue(position)
                    // Binding sets the shown sort; only a new choice is reported.
                    if (selected != sortType) {
                        sortType = selected
                        onSortSelected?.invoke(selected)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    fun bind(item: BrandItemType.Toolbox) {
        // Stored before setSelection, so the selection callback this may fire finds no change and
        // reports nothing.
        sortType = item.sortType
        sortSpinner?.setSelection(item.sortType.value)
        // With no reward type, the label keeps whatever text it showed before.
        RewardTypeStore.getHighestPriorityReward()?.let {
            val unit = it.unit.orEmpty()
            // A name of Point and a unit of P with 12345 rewards gives "Point 12,345P". When the
            // unit equals the name, for example both Cash, the name is left out: "12,345Cash". A
            // null unit becomes empty, which gives "Point 12,345" when the name is not empty. The
            // grouping follows the default locale.
            totalRewardView?.text = String.format((if (unit == it.name) "" else "${it.name} ") + "%,d" + unit, item.rewards)
        }
    }
}
