/*
 * Carries the region code and the maxCount that a forecast is requested with.
 */
package com.zenvitec.lib.weather.weather.domain.model

data class WeatherForecastRequest(val regionCode: String, val maxCount: Int)
