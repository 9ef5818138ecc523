/*
 * Binds one location row and reports user taps. The whole row emits its adapter position on
 * selectedItem, and the remove button emits it on deletedPosition; bind fills title, region and
 * the selection marker from a LocationModel.
 */
package com.zenvitec.lib.weather.location.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import com.zenvitec.weather.R
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

internal class SavedLocationViewHolder(
    view: View,
    private val selectedItem: PublishSubject<Int>?,
    private val deletedPosition: PublishSubject<Int>?
) : RecyclerView.ViewHolder(view) {

    /**
     * The views are nullable, so a row layout that lacks any of these ids still binds, just
     * skipping that view.
     */
    private val title: TextView? = view.findViewById(R.id.title)
    private val subtitle: TextView? = view.findViewById(R.id.description)
    private val checkbox: ImageView? = view.findViewById(R.id.checkbox)
    private val removeButton: ImageView? = view.findViewById(R.id.removeButton)

    init {
        // adapterPosition is read when the click happens, not at creation, so it reflects the
        // row's current position after rebinding.
        view.setOnClickListener() { selectedItem?.onNext(adapterPosition) }
        removeButton?.setOnClickListener() { deletedPosition?.onNext(adapterPosition) }
    }

    fun bind(item: LocationModel) {
        title?.text = item.name
        subtitle?.text = item.region
        // INVISIBLE rather than GONE keeps the checkbox's space, so row layout does not shift with
        // selection.
        if (item.selected) checkbox?.visibility = View.VISIBLE else checkbox?.visibility = View.INVISIBLE
    }
}
