/*
 * Fetches current, hourly and daily weather from the remote service and maps each response into a
 * domain model wrapped in an Rx Single. Every call runs a coroutine on the injected io scheduler,
 * sends the injected language, and logs failures before they reach the subscriber.
 */
package com.zenvitec.lib.weather.weather.data.datasource

import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.weather.weather.data.mapper.CurrentWeatherMapper
import com.zenvitec.lib.weather.weather.data.mapper.DailyForecastMapper
import com.zenvitec.lib.weather.weather.data.mapper.HourlyForecastMapper
import com.zenvitec.lib.weather.weather.domain.model.CurrentWeather
import com.zenvitec.lib.weather.weather.domain.model.DailyForecast
import com.zenvitec.lib.weather.weather.domain.model.HourlyForecast
import com.zenvitec.lib.weather.weather.domain.model.WeatherForecastRequest
import com.zenvitec.weather.api.WeatherServiceApi
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Scheduler
import io.reactivex.Single

class WeatherDataSourceImpl @Inject internal constructor(
    private val weatherServiceApi: WeatherServiceApi,
    private val currentWeatherMapper: CurrentWeatherMapper,
    private val hourlyForecastMapper: HourlyForecastMapper,
    private val dailyForecastMapper: DailyForecastMapper,
    @Named("language") private val language: String,
    @Named("ioScheduler") private val scheduler: Scheduler
) : WeatherDataSource {

    private val TAG = "WeatherDataSourceImpl"
    /**
     * Never reassigned in this class, so current-weather requests always send 0 as the max count.
     */
    private var defaultMaxCount = 0

    override fun getCurrentWeather(regionCode: String): Single<CurrentWeather> {
        // rxSingle is cold, so the request starts on each subscription. Its body runs on the io
        // scheduler turned into a coroutine dispatcher, so the network call and the mapping
        // execute on that scheduler's threads.
        return rxSingle(scheduler.asCoroutineDispatcher()) {
            currentWeatherMapper.transform(weatherServiceApi.getWeather(regionCode, language, defaultMaxCount))
        }.doOnError { e ->
            BuzzLog.e(TAG, "Failed to fetch current weather", e)
        }
    }

    /**
     * doOnError only logs. The error still terminates the Single for the subscriber, with no
     * fallback value.
     */
    override fun getHourlyWeather(weatherForecastRequest: WeatherForecastRequest): Single<HourlyForecast> {
        return rxSingle(scheduler.asCoroutineDispatcher()) {
            // The count limit comes from the request here, unlike the current-weather call, which
            // uses defaultMaxCount.
            hourlyForecastMapper.transform(
                weatherServiceApi.get3HourlyForecast(
                    regionCode = weatherForecastRequest.regionCode,
                    language = language,
                    maxCount = weatherForecastRequest.maxCount
                )
            )
        }.doOnError { e ->
            BuzzLog.e(TAG, "Failed to fetch hourly weathers", e)
        }
    }

    override fun getDailyWeather(weatherForecastRequest: WeatherForecastRequest): Single<DailyForecast> {
        return rxSingle(scheduler.asCoroutineDispatcher()) {
            // An exception thrown while mapping the response also reaches the subscriber as an
            // error and is logged.
            dailyForecastMapper.transform(
                weatherServiceApi.getDailyForecast(
                    regionCode = weatherForecastRequest.regionCode,
                    language = language,
                    maxCount = weatherForecastRequest.maxCount
                )
            )
        }.doOnError { e ->
            BuzzLog.e(TAG, "Failed to fetch daily weathers", e)
        }
    }

}
