/*
 * Wraps LocationRepository for the presentation layer, switching every result onto the injected
 * mainThread scheduler and converting domain Location objects to LocationModel through
 * LocationMapper. Write operations pass the Completable straight through; read operations map each
 * emitted item or list element. The three fields are filled by injection, so it must happen before
 * any method runs.
 */
package com.zenvitec.lib.weather.location.domain

import com.zenvitec.lib.weather.location.domain.model.Location
import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler

class LocationUseCase {

    /**
     * lateinit: calling a method before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var repository: LocationRepository

    @Inject
    internal lateinit var locationMapper: LocationMapper

    @Inject
    internal lateinit var mainThread: Scheduler

    fun selectLocation(location: Location): Completable {
        return repository.selectLocation(location)
            .observeOn(mainThread)
    }

    fun addLocation(location: Location): Completable {
        return repository.addLocation(location)
            .observeOn(mainThread)
    }

    fun removeLocation(location: Location): Completable {
        return repository.removeLocation(location)
            .observeOn(mainThread)
    }

    /**
     * The map sits after observeOn, so the list conversion runs on mainThread; an empty list maps
     * to an empty list.
     */
    fun getSavedLocations(): Single<List<LocationModel>> {
        return repository.getSavedLocations()
            .observeOn(mainThread)
            .map { locations ->
                locations.map { locationMapper.transform(it) }
            }
    }

    /**
     * If the repository completes empty, nothing is mapped and the Maybe completes empty on
     * mainThread.
     */
    fun getSelectedLocation(): Maybe<LocationModel> {
        return repository.getSelectedLocation()
            .observeOn(mainThread)
            .map { locationMapper.transform(it) }
    }

    /**
     * Unlike the other reads, mapping runs before observeOn, so transform executes on the
     * repository's emitting thread.
     */
    fun getCity(latitude: String, longitude: String): Single<LocationModel> {
        return repository.getCity(latitude, longitude)
            .map { locationMapper.transform(it) }
            .observeOn(mainThread)
    }

    fun searchLocations(query: String): Single<List<LocationModel>> {
        return repository.searchLocation(query)
            .observeOn(mainThread)
            .map { locations -> locations.map { locationMapper.transform(it) } }
    }
}
