package com.zenvitec.weather.model

import com.google.gson.annotations.SerializedName

/** Current weather as the weather server sends it. */
data class V1CurrentWeather(
    @SerializedName("temperature") val temperature: Float?,
    @SerializedName("min_temperature") val minTemperature: Float?,
    @SerializedName("max_temperature") val maxTemperature: Float?,
    @SerializedName("air_quality") val airQuality: Int?,
    @SerializedName("precipitation") val precipitation: Float?,
    @SerializedName("description") val description: String?,
    @SerializedName("weather_type") val weatherType: String?,
)
