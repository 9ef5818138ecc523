/*
 * Converts a V1HourlyForecast into a domain HourlyForecast. The url is kept unchanged, and each
 * hourly entry becomes an HourlyWeather in the same order. Each entry carries its temperature, its
 * dateHour and a weather type resolved through WeatherTypeDrawableMapper.
 */
package com.zenvitec.lib.weather.weather.data.mapper

import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyWeather
import com.zenvitec.weather.model.V1HourlyForecast
import com.zenvitec.weather.model.V1HourlyForecastWeather

internal class HourlyForecastMapper(
    private val weatherTypeDrawableMapper: WeatherTypeDrawableMapper,
) {
    private fun transform(hourlyForecast: V1HourlyForecastWeather): HourlyWeather {
        return HourlyWeather(
            hourlyForecast.temperature,
            hourlyForecast.dateHour,
            weatherTypeDrawableMapper.transform(hourlyForecast.weatherType),
        )
    }

    private fun transformList(hourlyForecasts: List<V1HourlyForecastWeather>): List<HourlyWeather> {
        return hourlyForecasts.map { transform(it) }
    }

    /**
     * This public overload differs from the private one only by parameter type. An empty forecasts
     * list maps to an empty list.
     */
    fun transform(hourlyForecast: V1HourlyForecast) =
        HourlyForecast(hourlyForecast.url, transformList(hourlyForecast.forecasts))
}
