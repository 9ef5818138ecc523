/*
 * Lower-cases the server's weather type and matches it against fixed names, so "Sunny" and "SUNNY"
 * both give the sunny icon, and null falls to else. The result is a drawable resource id, or null,
 * of the kind the weather models keep in iconResId.
 */
package com.zenvitec.lib.weather.weather.data.mapper

import com.zenvitec.weather.R

/**
 * Gives the icon of a weather type that the server names (sunny, partlycloudy, ...); an unknown
 * or missing type has none.
 */
internal class WeatherTypeDrawableMapper {
    /**
     * Matching is exact after lowercase(): "partly cloudy" with a space or "snowy-rainy" with a
     * hyphen gives null.
     */
    fun transform(weatherType: String?): Int? = when (weatherType?.lowercase()) {
        "sunny" -> R.drawable.buzz_weather_ic_weather_sunny
        "partlycloudy" -> R.drawable.buzz_weather_ic_weather_partlycloudy
        "cloudy" -> R.drawable.buzz_weather_ic_weather_cloudy
        "fog" -> R.drawable.buzz_weather_ic_weather_fog
        "rainy" -> R.drawable.buzz_weather_ic_weather_rainy
        "pouring" -> R.drawable.buzz_weather_ic_weather_pouring
        "snowy" -> R.drawable.buzz_weather_ic_weather_snowy
        "snowy_rainy" -> R.drawable.buzz_weather_ic_weather_snowy_rainy
        "hail" -> R.drawable.buzz_weather_ic_weather_hail
        "lightning" -> R.drawable.buzz_weather_ic_weather_lightning
        "lightning_rainy" -> R.drawable.buzz_weather_ic_weather_lightning_rainy
        "windy" -> R.drawable.buzz_weather_ic_weather_windy
        "cold" -> R.drawable.buzz_weather_ic_weather_cold
        "sunnyshowers" -> R.drawable.buzz_weather_ic_weather_sunnyshowers
        "sunnystorm" -> R.drawable.buzz_weather_ic_weather_sunnystorm
        else -> null
    }
}
