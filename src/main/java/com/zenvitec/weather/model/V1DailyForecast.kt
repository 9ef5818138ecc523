package com.zenvitec.weather.model

import com.google.gson.annotations.SerializedName

/** A daily forecast as the weather server sends it; url links to its page. */
data class V1DailyForecast(
    @SerializedName("url") val url: String?,
    @SerializedName("forecasts") val forecasts: List<V1DailyForecastWeather>,
)

data class V1DailyForecastWeather(
    @SerializedName("min_temperature") val minTemperature: Float?,
    @SerializedName("max_temperature") val maxTemperature: Float?,
    @SerializedName("air_quality") val airQuality: Int?,
    @SerializedName("day") val day: String?,
    @SerializedName("weather_type") val weatherType: String?,
)
