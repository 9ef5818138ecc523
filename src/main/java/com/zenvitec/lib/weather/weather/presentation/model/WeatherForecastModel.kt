/*
 * Pairs a forecast's optional url with its entries, empty by default.
 */
package com.zenvitec.lib.weather.weather.presentation.model

import androidx.annotation.Keep

@Keep
class WeatherForecastModel(
    val url: String? = null,
    val items: List<WeatherForecastItemModel> = ArrayList()
)
