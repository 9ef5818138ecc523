/*
 * Dagger module for the weather feature. It puts the constructor's context and language into the
 * graph, builds the mappers, supplies schedulers and creates the Retrofit service. The nested
 * module binds the repository and data source interfaces to their implementations. The data source
 * draws the language, the named io scheduler, the service and the mappers from here.
 */
package com.zenvitec.lib.weather.weather.data

import android.content.Context
import com.zenvitec.lib.weather.weather.data.datasource.WeatherDataSource
import com.zenvitec.lib.weather.weather.data.datasource.WeatherDataSourceImpl
import com.zenvitec.lib.weather.weather.data.mapper.CurrentWeatherMapper
import com.zenvitec.lib.weather.weather.data.mapper.DailyForecastMapper
import com.zenvitec.lib.weather.weather.data.mapper.HourlyForecastMapper
import com.zenvitec.lib.weather.weather.data.mapper.WeatherTypeDrawableMapper
import com.zenvitec.lib.weather.weather.domain.WeatherRepository
import com.zenvitec.lib.weather.weather.presentation.mapper.WeatherMapper
import com.zenvitec.weather.api.WeatherServiceApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import javax.inject.Named

@Module
class WeatherModule(
    private val context: Context,
    private val language: String
) {

    @Module
    abstract class WeatherBindingModule {
        @Binds
        internal abstract fun bindWeatherRepository(weatherRepositoryImpl: WeatherRepositoryImpl): WeatherRepository

        @Binds
        abstract fun bindWeatherDataSource(weatherDataSource: WeatherDataSourceImpl): WeatherDataSource
    }

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideWeatherMapper(): WeatherMapper = WeatherMapper()

    /**
     * Calls the provider method directly, so each of the three forecast mappers gets its own new
     * WeatherTypeDrawableMapper rather than one from the graph.
     */
    @Provides
    internal fun provideCurrentWeatherMapper(): CurrentWeatherMapper = CurrentWeatherMapper(
        weatherTypeDrawableMapper = provideWeatherTypeDrawableMapper()
    )

    @Provides
    internal fun provideDailyWeatherMapper(): DailyForecastMapper = DailyForecastMapper(
        weatherTypeDrawableMapper = provideWeatherTypeDrawableMapper()
    )

    @Provides
    internal fun provideHourlyWeatherMapper(): HourlyForecastMapper = HourlyForecastMapper(
        weatherTypeDrawableMapper = provideWeatherTypeDrawableMapper()
    )

    @Provides
    fun provideMainThread(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    internal fun provideWeatherTypeDrawableMapper(): WeatherTypeDrawableMapper =
        WeatherTypeDrawableMapper()

    @Named("language")
    @Provides
    fun provideLanguage(): String = language

    @Named("ioScheduler")
    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    fun provideWeatherServiceApi(retrofit: Retrofit): WeatherServiceApi {
        return retrofit.create(WeatherServiceApi::class.java)
    }

}
