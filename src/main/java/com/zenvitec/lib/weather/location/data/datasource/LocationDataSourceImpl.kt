/*
 * Serves location data from two sources. Coordinate lookups and text searches go to the weather
 * service API on the injected IO scheduler. Saving, listing, removing and selecting locations are
 * passed straight to LocationStorage. Network results are mapped to Location from each result's
 * name and code, and failures are logged before they reach the subscriber.
 */
package com.zenvitec.lib.weather.location.data.datasource

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.weather.location.domain.model.Location
import com.zenvitec.weather.api.WeatherServiceApi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

internal class LocationDataSourceImpl @Inject constructor(
    private val locationStorage: LocationStorage,
    private val weatherServiceApi: WeatherServiceApi,
    @Named("language") private val lang: String,
    @Named("country") private val country: String,
    @Named("ioScheduler") private val scheduler: Scheduler
) : LocationDataSource {

    private val TAG = "LocationDataSourceImpl"

    override fun addLocation(location: Location): Completable {
        return locationStorage.saveLocation(location)
    }

    override fun getRegion(latitude: String, longitude: String): Single<Location> {
        // rxSingle runs this block on the scheduler's dispatcher on each subscription. A
        // non-numeric coordinate makes toFloat throw there, so it becomes an error of the Single
        // and is logged below rather than thrown to the caller.
        return rxSingle(scheduler.asCoroutineDispatcher()) {
            weatherServiceApi.getCity(latitude.toFloat(), longitude.toFloat(), lang).run {
                Location(name, code)
            }
        }.doOnError {
            BuzzLog.e(TAG, "Failed to fetch current location with longitude, latitude", it)
        }
    }

    override fun getSavedLocations(): Single<List<Location>> {
        return locationStorage.getLocations()
    }

    override fun getSelectedLocation(): Maybe<Location> {
        return locationStorage.getSelectedLocation()
    }

    override fun removeLocation(location: Location): Completable {
        return locationStorage.removeLocation(location)
    }

    override fun search(query: String): Single<List<Location>> {
        return rxSingle(scheduler.asCoroutineDispatcher()) {
            weatherServiceApi.getCities(lang, country, query).run {
                // Each region becomes one Location in the same order; an empty regions list yields
                // an empty list.
                regions.map { Location(it.name, it.code) }
            }
        }.doOnError {
            BuzzLog.e(TAG, "Failed to fetch location with query", it)
        }
    }

    override fun selectLocation(location: Location): Completable {
        return locationStorage.selectLocation(location)
    }
}
