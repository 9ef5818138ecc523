/*
 * Supplies the weather-location feature's dependencies from a context, language and country given
 * at construction: named strings, IO and main-thread schedulers, a mapper, private preferences and
 * a Retrofit-built API. The nested abstract class ties each location implementation to the
 * interface its method returns.
 */
package com.zenvitec.lib.weather.location.data

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.lib.weather.location.data.datasource.LocationDataSource
import com.zenvitec.lib.weather.location.data.datasource.LocationDataSourceImpl
import com.zenvitec.lib.weather.location.data.datasource.LocationStorage
import com.zenvitec.lib.weather.location.data.datasource.LocationStorageImpl
import com.zenvitec.lib.weather.location.domain.LocationRepository
import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper
import com.zenvitec.weather.api.WeatherServiceApi
import javax.inject.Named
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class LocationModule(
    private val context: Context,
    private val language: String,
    private val country: String
) {
    fun provideContext() = context

    @Named("country")
    fun provideCountry() = country

    /**
     * The name separates this scheduler from the unnamed main-thread one, since both have the type
     * Scheduler.
     */
    @Named("ioScheduler")
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Named("language")
    fun provideLanguage() = language

    fun provideLocationMapper() = LocationMapper()

    fun provideMainThread(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Every call asks the context for the same preferences file, opened in MODE_PRIVATE so only
     * the calling app can read it.
     */
    fun provideSharedPreference(): SharedPreferences {
        val context = provideContext()
        return context.getSharedPreferences("zenvitec_weather_location", Context.MODE_PRIVATE)
    }

    /**
     * Retrofit builds the implementation from the annotated interface; the base URL and converters
     * come from the Retrofit passed in.
     */
    fun provideWeatherServiceApi(retrofit: Retrofit): WeatherServiceApi {
        return retrofit.create(WeatherServiceApi::class.java)
    }

    @Suppress("UnnecessaryAbstractClass")
    abstract class LocationBindingModule {
        internal abstract fun bindLocationDataSource(locationDataSourceImpl: LocationDataSourceImpl): LocationDataSource

        internal abstract fun bindLocationRepository(locationRepositoryImpl: LocationRepositoryImpl): LocationRepository

        internal abstract fun bindLocationStorage(locationStorage: LocationStorageImpl): LocationStorage
    }
}
