/*
 * Holds the current weather values a screen shows: temperatures as text, air quality with its
 * drawable and string resources, precipitation, description and icon.
 */
package com.zenvitec.lib.weather.weather.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * Every field is optional; resource ids default to 0 or null.
 */
@Keep
class CurrentWeatherModel(
    val currentTemperature: String? = null,
    val minTemperature: String? = null,
    val maxTemperature: String? = null,
    val airQuality: Int? = null,

    @DrawableRes
    val airQualityResId: Int = 0,

    @StringRes
    val airQualityDescriptionResId: Int = 0,
    val precipitation: Float? = null,
    val description: String? = null,
    @DrawableRes
    val iconResId: Int? = null
)
