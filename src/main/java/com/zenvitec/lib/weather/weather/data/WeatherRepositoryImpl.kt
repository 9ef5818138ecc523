/*
 * Passes every weather request straight to the injected data source and returns its Single
 * untouched, so threading, mapping and error logging all happen there.
 */
package com.zenvitec.lib.weather.weather.data

import com.zenvitec.lib.weather.weather.data.datasource.WeatherDataSource
import com.zenvitec.lib.weather.weather.domain.WeatherRepository
import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest
import javax.inject.Inject
import io.reactivex.Single

/**
 * Implementation of [WeatherRepository].
 * This repository is responsible to handle weather data requests.
 *
 * @param weatherDataSource - provides weather interface
 **/
class WeatherRepositoryImpl @Inject constructor(
    private val weatherDataSource: WeatherDataSource
) : WeatherRepository {

    /**
     * There is no caching or retry here; each subscription to the returned Single triggers
     * whatever the data source does on subscribe.
     */
    override fun getCurrentWeather(regionCode: String): Single<CurrentWeather> {
        return weatherDataSource.getCurrentWeather(regionCode)
    }

    /**
     * The request object carries region code and max count; it is forwarded whole, not unpacked.
     */
    override fun getDailyWeather(
        weatherForecastRequest: WeatherForecastRequest
    ): Single<DailyForecast> {
        return weatherDataSource.getDailyWeather(weatherForecastRequest)
    }

    /**
     * Same forwarding as the daily call.
     */
    override fun getHourlyWeather(
        weatherForecastRequest: WeatherForecastRequest
    ): Single<HourlyForecast> {
        return weatherDataSource.getHourlyWeather(weatherForecastRequest)
    }

}
