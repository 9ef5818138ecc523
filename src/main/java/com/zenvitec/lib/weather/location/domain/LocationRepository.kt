package com.zenvitec.lib.weather.location.domain

import com.zenvitec.lib.weather.location.domain.model.Location
import oi.a0_2
import oi.b_2
import oi.l_2

/**
 * Returns the domain Location. LocationUseCase maps every result to LocationModel for the
 * presentation layer.
 */
interface LocationRepository {
    fun getSavedLocations(): a0_2<List<Location>>
    fun getSelectedLocation(): l_2<Location>
    fun getCity(latitude: String, longitude: String): a0_2<Location>
    fun searchLocation(query: String): a0_2<List<Location>>
    fun selectLocation(location: Location): b_2
    fun addLocation(location: Location): b_2
    fun removeLocation(location: Location): b_2
}
