/*
 * Persistence contract for the saved location list and the single selected location, each exposed
 * as an RxJava type so callers can compose them.
 */
package com.zenvitec.lib.weather.location.data.datasource

import com.zenvitec.lib.weather.location.domain.model.Location
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal interface LocationStorage {

    fun saveLocation(location: Location): Completable

    fun getLocations(): Single<List<Location>>

    fun removeLocation(location: Location): Completable

    fun selectLocation(location: Location): Completable

    fun getSelectedLocation(): Maybe<Location>
}
