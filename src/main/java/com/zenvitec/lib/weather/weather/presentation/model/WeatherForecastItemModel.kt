/*
 * Holds one forecast entry, each nullable; data class equality compares all three fields.
 */
package com.zenvitec.lib.weather.weather.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class WeatherForecastItemModel(
    val title: String?,
    val description: String?,
    @DrawableRes
    val iconResId: Int?
)
