package com.zenvitec.weather.api

import com.zenvitec.weather.model.V1CurrentWeather
import com.zenvitec.weather.model.V1DailyForecast
import com.zenvitec.weather.model.V1HourlyForecast
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather server's API, built by Retrofit from these annotations.
 */
interface WeatherServiceApi {
    @GET("v1/weather")
    suspend fun getWeather(
        @Query("region_code") regionCode: String,
        @Query("language") language: String,
        @Query("max_count") maxCount: Int,
    ): V1CurrentWeather

    @GET("v1/forecasts/3hourly")
    suspend fun get3HourlyForecast(
        @Query("region_code") regionCode: String,
        @Query("language") language: String,
        @Query("max_count") maxCount: Int,
    ): V1HourlyForecast

    @GET("v1/forecasts/daily")
    suspend fun getDailyForecast(
        @Query("region_code") regionCode: String,
        @Query("language") language: String,
        @Query("max_count") maxCount: Int,
    ): V1DailyForecast
}
