package com.zenvitec.weather

import com.zenvitec.lib.weather.location.domain.LocationComponent
import com.zenvitec.lib.weather.weather.domain.WeatherComponent

/**
 * The weather widget's entry: holds the components that the weather and saved-locations screens
 * inject their use cases from. Null until the host sets them; the screens then skip injection.
 */
object BuzzWeather {
    var weatherComponent: WeatherComponent? = null

    var locationComponent: LocationComponent? = null
}
