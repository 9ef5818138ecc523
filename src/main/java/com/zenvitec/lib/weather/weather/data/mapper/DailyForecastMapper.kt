/*
 * Converts a V1DailyForecast into a domain DailyForecast. The public transform keeps the url and
 * maps each forecast entry, in order, through the private per-entry transform. That transform
 * copies the temperatures, air quality and day, and resolves the weather type through the shared
 * WeatherTypeDrawableMapper.
 */
package com.zenvitec.lib.weather.weather.data.mapper

import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.DailyWeather
import com.zenvitec.weather.model.V1DailyForecast
import com.zenvitec.weather.model.V1DailyForecastWeather

internal class DailyForecastMapper(
    private val weatherTypeDrawableMapper: WeatherTypeDrawableMapper,
) {
    private fun transform(dailyForecastWeather: V1DailyForecastWeather): DailyWeather {
        return DailyWeather(
            dailyForecastWeather.minTemperature,
            dailyForecastWeather.maxTemperature,
            dailyForecastWeather.airQuality,
            dailyForecastWeather.day,
            weatherTypeDrawableMapper.transform(dailyForecastWeather.weatherType),
        )
    }

    private fun transformList(dailyForecastWeathers: List<V1DailyForecastWeather>): List<DailyWeather> {
        return dailyForecastWeathers.map { transform(it) }
    }

    /**
     * This overload is chosen by parameter type, not by name. An empty forecasts list yields a
     * DailyForecast with an empty list.
     */
    fun transform(dailyForecast: V1DailyForecast) =
        DailyForecast(dailyForecast.url, transformList(dailyForecast.forecasts))
}
