/*
 * Binds each WeatherForecastItemModel to one inflated row, with title and description text and an
 * optional icon. The adapter keeps the list it was given and reads it on every bind, so the item
 * count follows that list's current size.
 */
package com.zenvitec.lib.weather.weather.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastItemModel
import com.zenvitec.weather.databinding.BuzzWeatherForecastRecyclerItemBinding

/**
 * The forecast row of WeatherFragment: one item per hour or day, over the list the fragment refills.
 */
internal class WeatherForecastAdapter(
    private val items: List<WeatherForecastItemModel>,
    private val context: Context
) : RecyclerView.Adapter<WeatherForecastAdapter.ViewHolder>() {

    class ViewHolder(val binding: BuzzWeatherForecastRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Inflates with the adapter's context and attachToParent false, because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BuzzWeatherForecastRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.title
        holder.binding.description.text = item.description
        val iconResId = item.iconResId
        // A null icon clears the image, so a recycled row does not keep the previous item's icon.
        if (iconResId != null) holder.binding.icon.setImageResource(iconResId) else holder.binding.icon.setImageDrawable(null)
    }
}
