/*
 * Shows a fixed list of LocationModel items in a RecyclerView using a caller-chosen row layout.
 * Each row is built as a SavedLocationViewHolder that shares the adapter's two subjects, so clicks
 * from all rows arrive on the same streams as adapter positions.
 */
package com.zenvitec.lib.weather.location.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import io.reactivex.subjects.PublishSubject

/**
 * Both subjects default to null, in which case row taps and remove taps emit nothing.
 */
internal class LocationAdapter constructor(
    private val items: List<LocationModel>,
    private val context: Context,
    private val itemLayoutResId: Int,
    private val selectedPosition: PublishSubject<Int>? = null,
    private val deletedPosition: PublishSubject<Int>? = null
) : RecyclerView.Adapter<SavedLocationViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedLocationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context)
                .inflate(itemLayoutResId, parent, false)
        return SavedLocationViewHolder(view, selectedPosition, deletedPosition)
    }

    override fun onBindViewHolder(holder: SavedLocationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
