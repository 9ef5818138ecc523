/*
 * An hour-by-hour forecast with an optional url. Each hour's fields may be null.
 */
package com.zenvitec.lib.weather.weather.domain.model

import androidx.annotation.DrawableRes

data class HourlyForecast(val url: String?, val forecasts: List<HourlyWeather>)

data class HourlyWeather(val temperature: Float?, val dateHour: String?, @DrawableRes val iconResId: Int?)
