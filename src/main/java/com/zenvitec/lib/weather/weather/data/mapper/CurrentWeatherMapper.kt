/*
 * Converts the API's V1CurrentWeather into the domain CurrentWeather, copying every field except
 * the weather type, which WeatherTypeDrawableMapper resolves.
 */
package com.zenvitec.lib.weather.weather.data.mapper

import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.weather.model.V1CurrentWeather

internal class CurrentWeatherMapper(
    private val weatherTypeDrawableMapper: WeatherTypeDrawableMapper,
) {
    /**
     * The arguments are positional, so their order must match the CurrentWeather constructor.
     */
    fun transform(currentWeather: V1CurrentWeather): CurrentWeather =
        CurrentWeather(
            currentWeather.temperature,
            currentWeather.minTemperature,
            currentWeather.maxTemperature,
            currentWeather.airQuality,
            currentWeather.precipitation,
            currentWeather.description,
            weatherTypeDrawableMapper.transform(currentWeather.weatherType),
        )
}
