/*
 * Current conditions. Every field may be null, and iconResId holds a drawable id such as the type
 * mapper gives.
 */
package com.zenvitec.lib.weather.weather.domain.model

import androidx.annotation.DrawableRes

data class CurrentWeather(
    val temperature: Float?,
    val minTemperature: Float?,
    val maxTemperature: Float?,
    val airQuality: Int?,
    val precipitation: Float?,
    val description: String?,
    @DrawableRes val iconResId: Int?,
)
