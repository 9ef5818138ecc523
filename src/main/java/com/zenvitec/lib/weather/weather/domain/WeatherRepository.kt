package com.zenvitec.lib.weather.weather.domain

import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest
import oi.a0_2

/**
 * Forecast calls take region code and maxCount together in WeatherForecastRequest; current weather
 * needs only the region code.
 */
internal interface WeatherRepository {
    fun getCurrentWeather(regionCode: String): a0_2<CurrentWeather>
    fun getHourlyWeather(weatherForecastRequest: WeatherForecastRequest): a0_2<HourlyForecast>
    fun getDailyWeather(weatherForecastRequest: WeatherForecastRequest): a0_2<DailyForecast>
}
