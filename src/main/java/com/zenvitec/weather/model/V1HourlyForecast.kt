package com.zenvitec.weather.model

import com.google.gson.annotations.SerializedName

/** A 3-hourly forecast as the weather server sends it; url links to its page. */
data class V1HourlyForecast(
    @SerializedName("url") val url: String?,
    @SerializedName("forecasts") val forecasts: List<V1HourlyForecastWeather>,
)

data class V1HourlyForecastWeather(
    @SerializedName("temperature") val temperature: Float?,
    @SerializedName("date_hour") val dateHour: String?,
    @SerializedName("weather_type") val weatherType: String?,
)
