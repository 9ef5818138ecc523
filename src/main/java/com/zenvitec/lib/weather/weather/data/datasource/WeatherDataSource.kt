package com.zenvitec.lib.weather.weather.data.datasource

import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest
import io.reactivex.Single

/**
 * Boundary between repository and network layer. Each call returns a Single that emits one mapped
 * domain model or fails with an error.
 */
interface WeatherDataSource {
    /**
     * it provides values from the data layer.
     *
     * @param regionCode - the code of local
     * @return [Single] - weather values
     */
    fun getCurrentWeather(regionCode: String): Single<CurrentWeather>

    /**
     * it provides values from the data layer.
     *
     * @param weatherForecastRequest - request to fetch 3 hourly weather
     * @return [Single] - weather values
     */
    fun getHourlyWeather(weatherForecastRequest: WeatherForecastRequest): Single<HourlyForecast>

    /**
     * it provides values from the data layer.
     *
     * @param weatherForecastRequest - request to fetch daily weather
     * @return [Single] - weather values
     */
    fun getDailyWeather(weatherForecastRequest: WeatherForecastRequest): Single<DailyForecast>

}
