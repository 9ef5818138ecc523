/*
 * Declares the dependency-injection contract for the location feature: a builder takes a Retrofit
 * instance and a LocationModule, builds the component, which then injects LocationUseCase.
 */
package com.zenvitec.lib.weather.location.domain

import com.zenvitec.lib.weather.location.data.LocationModule
import retrofit2.Retrofit

interface LocationComponent {

    fun inject(locationUseCase: LocationUseCase)

    interface Builder {
        fun retrofit(retrofit: Retrofit): Builder
        fun locationModule(locationModule: LocationModule): Builder
        fun build(): LocationComponent
    }
}
