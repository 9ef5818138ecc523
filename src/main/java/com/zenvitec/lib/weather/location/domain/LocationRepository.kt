/*
 * Defines the data operations the location use case relies on: reading saved and selected
 * locations, resolving coordinates or text queries to locations, and changing the saved set or
 * selection.
 */
package com.zenvitec.lib.weather.location.domain

import com.zenvitec.lib.weather.location.domain.model.Location
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

interface LocationRepository {
    fun getSavedLocations(): Single<List<Location>>
    /**
     * Maybe allows completing without a value when no location is selected.
     */
    fun getSelectedLocation(): Maybe<Location>
    fun getCity(latitude: String, longitude: String): Single<Location>
    fun searchLocation(query: String): Single<List<Location>>
    fun selectLocation(location: Location): Completable
    fun addLocation(location: Location): Completable
    fun removeLocation(location: Location): Completable
}
