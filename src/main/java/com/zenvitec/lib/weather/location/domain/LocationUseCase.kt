package com.zenvitec.lib.weather.location.domain

import com.zenvitec.lib.weather.location.domain.model.Location
import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import javax.inject.Inject
import oi.a0_2
import oi.b_2
import oi.l_2
import oi.z_2

/**
 * All three fields are lateinit, so any method throws UninitializedPropertyAccessException until
 * LocationComponent.inject has run on this instance.
 */
class LocationUseCase {

    @Inject
    internal lateinit var repository: LocationRepository

    @Inject
    internal lateinit var locationMapper: LocationMapper

    @Inject
    internal lateinit var mainThread: z_2

    fun selectLocation(location: Location): b_2 {
        return repository.selectLocation(location)
            .o(mainThread)
    }

    fun addLocation(location: Location): b_2 {
        return repository.addLocation(location)
            .o(mainThread)
    }

    fun removeLocation(location: Location): b_2 {
        return repository.removeLocation(location)
            .o(mainThread)
    }

    /**
     * Each Location is mapped one by one, so an empty list stays empty.
     */
    fun getSavedLocations(): a0_2<List<LocationModel>> {
        return repository.getSavedLocations()
            .r(mainThread)
            .q { locations ->
                locations.map { locationMapper.transform(it) }
            }
    }

    fun getSelectedLocation(): l_2<LocationModel> {
        return repository.getSelectedLocation()
            .l(mainThread)
            .k { locationMapper.transform(it) }
    }

    /**
     * Unlike the list methods, the mapping here is chained before mainThread is applied, not
     * after.
     */
    fun getCity(latitude: String, longitude: String): a0_2<LocationModel> {
        return repository.getCity(latitude, longitude)
            .q { locationMapper.transform(it) }
            .r(mainThread)
    }

    fun searchLocations(query: String): a0_2<List<LocationModel>> {
        return repository.searchLocation(query)
            .r(mainThread)
            .q { locations -> locations.map { locationMapper.transform(it) } }
    }
}
