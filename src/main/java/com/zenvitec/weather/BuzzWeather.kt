package com.zenvitec.weather

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.weather.location.data.LocationModule
import com.zenvitec.lib.weather.location.domain.DaggerLocationComponent
import com.zenvitec.lib.weather.location.domain.LocationComponent
import com.zenvitec.lib.weather.weather.data.WeatherModule
import com.zenvitec.lib.weather.weather.domain.DaggerWeatherComponent
import com.zenvitec.lib.weather.weather.domain.WeatherComponent
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The weather widget's entry: holds the components that the weather and saved-locations screens
 * inject their use cases from. init makes them as the lock screen SDK, which hosts the widget,
 * starts; until then the screens skip injection.
 */
object BuzzWeather {
    var weatherComponent: WeatherComponent? = null

    var locationComponent: LocationComponent? = null

    /** Both components talk to the weather API at its ServerUrlSettings domain, in the device's language and country. */
    @JvmStatic
    fun init(context: Context) {
        val retrofit = Retrofit.Builder().baseUrl(ServerUrlSettings.get(ServerDomain.WEATHER).url)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val locale = Locale.getDefault()
        weatherComponent = DaggerWeatherComponent.builder().retrofit(retrofit)
            .weatherModule(WeatherModule(context, locale.language)).build()
        locationComponent = DaggerLocationComponent.builder().retrofit(retrofit)
            .locationModule(LocationModule(context, locale.language, locale.country)).build()
    }
}
