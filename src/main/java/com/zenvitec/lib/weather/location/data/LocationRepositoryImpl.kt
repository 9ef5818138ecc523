/*
 * Implements LocationRepository purely by delegation to LocationDataSource, returning each
 * Completable, Single or Maybe unchanged, so subscription, threading and errors all come from the
 * data source.
 */
package com.zenvitec.lib.weather.location.data

import com.zenvitec.lib.weather.location.data.datasource.LocationDataSource
import com.zenvitec.lib.weather.location.domain.LocationRepository
import com.zenvitec.lib.weather.location.domain.model.Location
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class LocationRepositoryImpl @Inject internal constructor(private val locationDataSource: LocationDataSource) :
    LocationRepository {
    override fun addLocation(location: Location): Completable = locationDataSource.addLocation(location)

    /**
     * getCity maps onto the data source's getRegion, passing latitude and longitude as strings in
     * that order.
     */
    override fun getCity(latitude: String, longitude: String): Single<Location> = locationDataSource.getRegion(latitude, longitude)

    override fun getSavedLocations(): Single<List<Location>> = locationDataSource.getSavedLocations()

    /**
     * As a Maybe, the result may complete without a location, which callers must handle.
     */
    override fun getSelectedLocation(): Maybe<Location> = locationDataSource.getSelectedLocation()

    override fun removeLocation(location: Location): Completable = locationDataSource.removeLocation(location)

    override fun searchLocation(query: String): Single<List<Location>> = locationDataSource.search(query)

    override fun selectLocation(location: Location): Completable = locationDataSource.selectLocation(location)
}
