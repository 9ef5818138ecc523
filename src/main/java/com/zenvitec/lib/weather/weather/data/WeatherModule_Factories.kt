/*
 * Each holder forwards one static call to the matching WeatherModule provide method, passing the
 * module instance. The API factory also takes a Retrofit and hands it on. The three mapper holders
 * are internal and the rest are public.
 */
package com.zenvitec.lib.weather.weather.data

// The static provide calls that DaggerWeatherComponent makes, one holder each, as Dagger writes them.

internal object WeatherModule_ProvideCurrentWeatherMapperFactory {
    @JvmStatic fun provideCurrentWeatherMapper(module: WeatherModule) = module.provideCurrentWeatherMapper()
}

internal object WeatherModule_ProvideDailyWeatherMapperFactory {
    @JvmStatic fun provideDailyWeatherMapper(module: WeatherModule) = module.provideDailyWeatherMapper()
}

internal object WeatherModule_ProvideHourlyWeatherMapperFactory {
    @JvmStatic fun provideHourlyWeatherMapper(module: WeatherModule) = module.provideHourlyWeatherMapper()
}

object WeatherModule_ProvideIoSchedulerFactory {
    @JvmStatic fun provideIoScheduler(module: WeatherModule) = module.provideIoScheduler()
}

object WeatherModule_ProvideLanguageFactory {
    @JvmStatic fun provideLanguage(module: WeatherModule) = module.provideLanguage()
}

object WeatherModule_ProvideMainThreadFactory {
    @JvmStatic fun provideMainThread(module: WeatherModule) = module.provideMainThread()
}

object WeatherModule_ProvideWeatherMapperFactory {
    @JvmStatic fun provideWeatherMapper(module: WeatherModule) = module.provideWeatherMapper()
}

/**
 * These holders keep nothing, so each call runs the module's provide method again.
 */
object WeatherModule_ProvideWeatherServiceApiFactory {
    @JvmStatic fun provideWeatherServiceApi(module: WeatherModule, retrofit: retrofit2.Retrofit) =
        module.provideWeatherServiceApi(retrofit)
}
