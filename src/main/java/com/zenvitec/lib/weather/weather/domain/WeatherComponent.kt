/*
 * Declares an injection component whose builder needs a Retrofit instance and a WeatherModule
 * before build. The component fills WeatherUseCase's injected fields.
 */
package com.zenvitec.lib.weather.weather.domain

import com.zenvitec.lib.weather.weather.data.WeatherModule
import retrofit2.Retrofit

interface WeatherComponent {
    interface Builder {
        fun retrofit(retrofit: Retrofit): Builder
        fun weatherModule(weatherModule: WeatherModule): Builder
        fun build(): WeatherComponent
    }

    fun inject(useCase: WeatherUseCase)
}
