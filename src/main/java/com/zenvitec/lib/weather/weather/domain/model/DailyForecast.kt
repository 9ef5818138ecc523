/*
 * A day-by-day forecast with an optional url. Each day's temperatures, air quality, label and icon
 * may be null.
 */
package com.zenvitec.lib.weather.weather.domain.model

import androidx.annotation.DrawableRes

data class DailyForecast(val url: String?, val forecasts: List<DailyWeather>)

data class DailyWeather(
    val minTemperature: Float?,
    val maxTemperature: Float?,
    val airQuality: Int?,
    val day: String?,
    @DrawableRes val iconResId: Int?,
)
