/*
 * Exposes weather queries to callers. Each method asks WeatherRepository for domain data, switches
 * emission to the injected main-thread Scheduler, then maps the result to a presentation model
 * through WeatherMapper. All three lateinit fields must be filled by WeatherComponent.inject
 * before any method is called; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.zenvitec.lib.weather.weather.domain

import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest
import com.zenvitec.lib.weather.weather.presentation.mapper.WeatherMapper
import com.zenvitec.lib.weather.weather.presentation.model.CurrentWeatherModel
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastModel
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

class WeatherUseCase {
    @Inject
    internal lateinit var repository: WeatherRepository

    @Inject
    internal lateinit var mainThread: Scheduler

    @Inject
    internal lateinit var weatherMapper: WeatherMapper

    // Results are delivered on the main-thread scheduler and mapped to presentation models.
    fun getCurrentWeather(regionCode: String): Single<CurrentWeatherModel> {
        return repository.getCurrentWeather(regionCode)
            .observeOn(mainThread)
            .map { weatherMapper.transform(it) }
    }

    fun getDailyWeather(
        regionCode: String,
        maxCount: Int = 0,
    ): Single<WeatherForecastModel> {
        // maxCount defaults to 0 and is passed unchanged inside WeatherForecastRequest. What 0
        // means is left to the repository.
        return repository.getDailyWeather(
            WeatherForecastRequest(
                regionCode,
                maxCount,
            ),
        )
            .observeOn(mainThread)
            .map { weatherMapper.transform(it) }
    }

    fun getHourlyWeather(
        regionCode: String,
        maxCount: Int = 0,
    ): Single<WeatherForecastModel> {
        // observeOn comes before map, so the mapping itself also runs on the main-thread
        // scheduler.
        return repository.getHourlyWeather(WeatherForecastRequest(regionCode, maxCount))
            .observeOn(mainThread)
            .map { weatherMapper.transform(it) }
    }
}
