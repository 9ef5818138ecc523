/*
 * Each transform builds a display model from one domain model and shares two helpers: toDegrees
 * renders a nullable temperature, and the air quality level drives both an indicator drawable and
 * a description string. Hourly and daily forecasts map item by item into the same
 * WeatherForecastModel shape and keep the forecast's url.
 */
package com.zenvitec.lib.weather.weather.presentation.mapper

import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.presentation.model.CurrentWeatherModel
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastItemModel
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastModel
import com.zenvitec.weather.R
import kotlin.math.roundToInt

/**
 * Turns the weather domain models into what WeatherFragment shows: rounded degrees, the air
 * quality level's text and indicator, and forecast items.
 */
class WeatherMapper {
    /**
     * Null temperatures stay null instead of becoming text, and airQuality is passed through raw
     * next to the two resources derived from it.
     */
    fun transform(weather: CurrentWeather) = CurrentWeatherModel(
        currentTemperature = weather.temperature.toDegrees(),
        minTemperature = weather.minTemperature.toDegrees(),
        maxTemperature = weather.maxTemperature.toDegrees(),
        airQuality = weather.airQuality,
        airQualityResId = airQualityIndicator(weather.airQuality),
        airQualityDescriptionResId = airQualityDescription(weather.airQuality),
        precipitation = weather.precipitation,
        description = weather.description,
        iconResId = weather.iconResId,
    )

    fun transform(forecast: HourlyForecast) = WeatherForecastModel(
        forecast.url,
        forecast.forecasts.map { WeatherForecastItemModel(it.dateHour, it.temperature.toDegrees(), it.iconResId) },
    )

    fun transform(forecast: DailyForecast) = WeatherForecastModel(
        forecast.url,
        forecast.forecasts.map {
            // A day's item packs both ends into one string, so a minimum of 3.4 and a maximum of
            // 11.6 give "3° / 12°".
            WeatherForecastItemModel(it.day, "${it.minTemperature.toDegrees()} / ${it.maxTemperature.toDegrees()}", it.iconResId)
        },
    )

    /**
     * roundToInt sends ties toward positive infinity, so 2.5 gives "3°" and -2.5 gives "-2°"; a
     * NaN temperature throws IllegalArgumentException.
     */
    private fun Float?.toDegrees(): String? = this?.let { "${it.roundToInt()}°" }

    /**
     * Null or any level outside 0..7 falls to gray, so level 5 gives the yellow circle and level 8
     * the gray one.
     */
    private fun airQualityIndicator(level: Int?) = when (level) {
        0, 1 -> R.drawable.buzz_weather_bg_blue_circle
        2, 3 -> R.drawable.buzz_weather_bg_green_circle
        4, 5 -> R.drawable.buzz_weather_bg_yellow_circle
        6, 7 -> R.drawable.buzz_weather_bg_red_circle
        else -> R.drawable.buzz_weather_bg_gray_circle
    }

    /**
     * Each level has its own text while the colours go in pairs, so levels 2 and 3 share green but
     * get different descriptions here.
     */
    private fun airQualityDescription(level: Int?) = when (level) {
        0 -> R.string.buzz_weather_air_quality_level0
        1 -> R.string.buzz_weather_air_quality_level1
        2 -> R.string.buzz_weather_air_quality_level2
        3 -> R.string.buzz_weather_air_quality_level3
        4 -> R.string.buzz_weather_air_quality_level4
        5 -> R.string.buzz_weather_air_quality_level5
        6 -> R.string.buzz_weather_air_quality_level6
        7 -> R.string.buzz_weather_air_quality_level7
        else -> R.string.buzz_weather_air_quality_level_unknown
    }
}
