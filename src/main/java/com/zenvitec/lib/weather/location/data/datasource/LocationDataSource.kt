/*
 * Declares the reactive contract for location work: turning coordinates or a text query into
 * Location values, and keeping a saved list plus one selected location.
 */
package com.zenvitec.lib.weather.location.data.datasource

import com.zenvitec.lib.weather.location.domain.model.Location
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal interface LocationDataSource {

    fun getRegion(latitude: String, longitude: String): Single<Location>

    fun search(query: String): Single<List<Location>>

    fun selectLocation(location: Location): Completable

    /**
     * Uses Maybe so that having no selected location can complete empty rather than fail.
     */
    fun getSelectedLocation(): Maybe<Location>

    fun getSavedLocations(): Single<List<Location>>

    fun addLocation(location: Location): Completable

    fun removeLocation(location: Location): Completable
}
